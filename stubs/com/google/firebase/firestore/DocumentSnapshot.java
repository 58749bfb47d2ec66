// Stand-in for Cloud Firestore's DocumentSnapshot (see FirebaseFirestore).
package com.google.firebase.firestore;

import java.lang.reflect.Method;
import java.util.Map;

public class DocumentSnapshot {

    private final String id;
    private final Map<String, Object> data;

    /** data is null for a document that does not exist. */
    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    public <T> T get(String field, Class<T> valueType) {
        return valueType.cast(data == null ? null : data.get(field));
    }

    public String getString(String field) {
        return get(field, String.class);
    }

    /**
     * A new valueType with each field that has a setter of its name set to the stored value, as
     * it is (strings, lists, Timestamps); null when the document does not exist.
     */
    public <T> T toObject(Class<T> valueType) {
        if (data == null) {
            return null;
        }
        try {
            T object = valueType.getDeclaredConstructor().newInstance();
            for (Method method : valueType.getMethods()) {
                String name = method.getName();
                if (name.startsWith("set") && name.length() > 3 && method.getParameterCount() == 1) {
                    String field = Character.toLowerCase(name.charAt(3)) + name.substring(4);
                    if (data.containsKey(field)) {
                        method.invoke(object, data.get(field));
                    }
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot map the document " + id + " onto " + valueType, e);
        }
    }
}
