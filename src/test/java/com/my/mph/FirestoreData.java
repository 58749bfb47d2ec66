package com.my.mph;

import com.google.firebase.firestore.FirebaseFirestore;
import com.my.mph.adapter.HolidayRecycleViewAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/** Test data for the Firestore stand-in, written to a file that the stand-in is pointed at. */
public final class FirestoreData {

    public static final LocalDate TODAY = LocalDate.now();

    /** A public holiday for "All"; with states, a state holiday of those states. */
    public static JSONObject holiday(String name, LocalDate date, String... states) throws JSONException {
        return new JSONObject().put("name", name).put("date", timestamp(date))
                .put("type", states.length == 0 ? "public" : "state")
                .put("state", new JSONArray(states.length == 0 ? new String[] {"All"} : states))
                .put("description", name + " description")
                .put("fullDescription", name + " full description");
    }

    /** Loads these holidays, info/main and school/2021 (today and the 1st of this month). */
    public static void use(JSONObject... holidays) throws JSONException, IOException {
        JSONObject documents = new JSONObject();
        for (JSONObject holiday : holidays) {
            documents.put(holiday.getString("name"), holiday);
        }
        JSONObject data = new JSONObject().put("holidays", documents)
                .put("info", new JSONObject().put("main", new JSONObject()
                        .put("homeDescription", "Test home description")))
                .put("school", new JSONObject().put("2021", new JSONObject()
                        .put("holidays", new JSONArray().put(timestamp(TODAY.withDayOfMonth(1))))
                        .put("description", "<b>Term</b> break")));
        write(data);
    }

    /** Points the stand-in at this data, {"collection": {"documentId": {fields}}}. */
    public static void write(JSONObject data) throws IOException {
        File file = File.createTempFile("firestore", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes());
        System.setProperty(FirebaseFirestore.DATA_PROPERTY, file.getPath());
    }

    /** The names of the holidays that the adapter holds, in its order. */
    public static List<String> names(HolidayRecycleViewAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            names.add(adapter.getItem(i).getName());
        }
        return names;
    }

    private static JSONObject timestamp(LocalDate date) throws JSONException {
        return new JSONObject().put("timestamp",
                date.atStartOfDay(ZoneId.systemDefault()).toInstant().toString());
    }
}
