// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore, a server, is not served):
// a local document store held in memory, with only what the app and FirebaseUI's adapter call.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Loads its documents when first used from a JSON file, {"collection": {"documentId": {fields}}},
 * in which a timestamp is written {"timestamp": "2026-12-25T00:00:00Z"}. The file is the sample
 * beside this class, or the one that the system property firestore.data names.
 */
public class FirebaseFirestore {

    public static final String DATA_PROPERTY = "firestore.data";

    private static FirebaseFirestore instance;

    private final String source;

    /** Each collection's documents by id, so that they are in id order as in Firestore. */
    private final Map<String, TreeMap<String, Map<String, Object>>> collections = new HashMap<>();

    /** Loads the data again when the property names another file. */
    public static synchronized FirebaseFirestore getInstance() {
        String source = System.getProperty(DATA_PROPERTY);
        if (instance == null || !Objects.equals(instance.source, source)) {
            instance = new FirebaseFirestore(source);
        }
        return instance;
    }

    private FirebaseFirestore(String source) {
        this.source = source;
        try (InputStream in = source == null
                ? FirebaseFirestore.class.getResourceAsStream("sample-data.json")
                : new FileInputStream(source)) {
            JSONObject data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (Iterator<String> names = data.keys(); names.hasNext(); ) {
                String name = names.next();
                JSONObject documents = data.getJSONObject(name);
                TreeMap<String, Map<String, Object>> collection = new TreeMap<>();
                for (Iterator<String> ids = documents.keys(); ids.hasNext(); ) {
                    String id = ids.next();
                    collection.put(id, (Map<String, Object>) toValue(documents.get(id)));
                }
                collections.put(name, collection);
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot load the Firestore data " + source, e);
        }
    }

    private static Object toValue(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            if (object.length() == 1 && object.has("timestamp")) {
                return new Timestamp(Date.from(Instant.parse(object.getString("timestamp"))));
            }
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toValue(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    Map<String, Map<String, Object>> documents(String collectionPath) {
        Map<String, Map<String, Object>> documents = collections.get(collectionPath);
        return documents == null ? Collections.emptyMap() : documents;
    }
}
