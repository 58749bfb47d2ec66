/*
 * Builds Firestore queries over the holidays collection, wraps them in HolidayRecycleViewAdapter
 * instances, and wires state and year spinners to the user's saved choices. The selected state and
 * year live in UserPreference, which acts as shared state: each spinner writes its pick there,
 * then reads both values back and asks the HolidayFragment to reload its list with them. The first
 * adapter method lists up to 20 upcoming holidays; the second covers one calendar year. Both
 * filter on the array field "state" unless the state is "All", and both sort by the "date" field.
 * loadAppInfo reads one info document and shows its home description in a TextView.
 */
package com.my.mph.firebase;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.my.mph.adapter.HolidayRecycleViewAdapter;
import com.my.mph.config.Constant;
import com.my.mph.model.vo.AppInfo;
import com.my.mph.model.vo.Holiday;
import com.my.mph.ui.dashboard.HolidayFragment;
import com.my.mph.utils.UserPreference;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HolidaysDataStoreUtil {

    /**
     * One Firestore instance per utility object, used by every query and read below.
     */
    FirebaseFirestore db = FirebaseFirestore.getInstance();


    /**
     * The state filter comes from the value saved in UserPreference at call time, not from a
     * parameter.
     */
    public HolidayRecycleViewAdapter getHolidayRecycleAdapter(Context context) {
        Query query;
        Calendar today = Calendar.getInstance();
        Date date = today.getTime();
        String selectedState = UserPreference.getUserSelectedState(context);

        // "All" (any case) skips the state filter, so every holiday dated from now on qualifies.
        if (selectedState.equalsIgnoreCase("All")) {
            // Firestore applies the limit after ordering regardless of builder call order, so this
            // yields the 20 earliest holidays from the current moment onward.
            query = db.collection("holidays")
                    .whereGreaterThanOrEqualTo("date", date)
                    .limit(20)
                    .orderBy("date");
        } else {
            // whereArrayContainsAny matches a document whose state array holds either "All" or the
            // chosen state, so holidays marked for all states appear alongside state-specific
            // ones.
            query = db.collection("holidays").
                    whereGreaterThanOrEqualTo("date", date)
                    .whereArrayContainsAny("state", Arrays.asList("All", selectedState))
                    .limit(20)
                    .orderBy("date");
        }
        FirestoreRecyclerOptions<Holiday> options =
                new FirestoreRecyclerOptions.Builder<Holiday>()
                        .setQuery(query, Holiday.class)
                        .build();
        return new HolidayRecycleViewAdapter(options, context);
    }

    /**
     * Returns null when a boundary string fails to parse, so callers have to handle a null
     * adapter.
     */
    public HolidayRecycleViewAdapter getHolidayRecycleAdapter(Context context,
                                                              String year,
                                                              String state) {


        String startDateString = year + "-01-01";
        // A SimpleDateFormat built without a time zone uses the device's default zone, so both
        // bounds are local midnights.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Query query = null;
        try {
            Date startDate = sdf.parse(startDateString);
            // Integer.parseInt(year) + 1 is evaluated as integer addition before "-01-01" is
            // appended, so the end is January 1st of the next year rather than the year with a 1
            // appended; whereLessThan keeps that day out, making the range half-open.
            String endDateString = Integer.parseInt(year) + 1 + "-01-01";
            Date endDate = sdf.parse(endDateString);
            // equalsIgnoreCase makes "all" here match the same inputs as "All" in the other
            // method.
            if (state.equalsIgnoreCase("all")) {
                query = db.collection("holidays")
                        .whereGreaterThanOrEqualTo("date", startDate)
                        .whereLessThan("date", endDate)
                        .orderBy("date");
            } else {
                query = db.collection("holidays")
                        .whereGreaterThanOrEqualTo("date", startDate)
                        .whereLessThan("date", endDate)
                        .whereArrayContainsAny("state", Arrays.asList("All", state))
                        .orderBy("date");
            }
            FirestoreRecyclerOptions<Holiday> options =
                    new FirestoreRecyclerOptions.Builder<Holiday>()
                            .setQuery(query, Holiday.class)
                            .build();
            return new HolidayRecycleViewAdapter(options, context);
        } catch (ParseException e) {
            Log.e("com.my.mph", e.toString());
        }
        // Reached only after a ParseException has been logged.
        return null;
    }


    /**
     * Asynchronous: the TextView is filled in later, only when the read succeeds; no failure
     * listener is attached, so a failed read leaves the text unchanged.
     */
    public void loadAppInfo(Context context, TextView homeDescriptionTextView) {
        db.collection("info").document("main")
                .get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        // toObject maps the document's fields onto an AppInfo instance.
                        AppInfo appInfo = documentSnapshot.toObject(AppInfo.class);
                        homeDescriptionTextView.setText(appInfo.getHomeDescription());
                    }
                });

    }

    public void loadStateSpinner(HolidayFragment holidayFragment, Spinner spinner, Context context) {
        Constant constant = new Constant();
        String selectedState;
        selectedState = UserPreference.getUserSelectedState(context);

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, constant.getStates());
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
        // Preselects the saved state; if it is not in the list, position 0 is used.
        spinner.setSelection(getListPosition(constant.getStates(), selectedState));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The write must precede the reload because the reload reads both year and state
                // back from UserPreference.
                UserPreference.setUserSelectedState(view.getContext(), constant.getStates().get(position));
                holidayFragment.reloadHolidayRecycleView(context,
                        UserPreference.getUserSelectedYear(context),
                        UserPreference.getUserSelectedState(context));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    /**
     * Mirrors loadStateSpinner for years, using Constant's years list and the saved year.
     */
    public void loadYearSpinner(HolidayFragment holidayFragment, Spinner spinner, Context context) {
        Constant constant = new Constant();
        String selectedYear;
        selectedYear = UserPreference.getUserSelectedYear(context);

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, constant.getYears());
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
        spinner.setSelection(getListPosition(constant.getYears(), selectedYear));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Saved before the reload for the same reason as the state spinner: the reload
                // reads the stored values.
                UserPreference.setUserSelectedYear(view.getContext(), constant.getYears().get(position));
                holidayFragment.reloadHolidayRecycleView(context,
                        UserPreference.getUserSelectedYear(context),
                        UserPreference.getUserSelectedState(context));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Linear scan returning the index of the first equal element; an empty list, a null element or
     * no match all give 0, so the spinner falls back to its first entry.
     */
    private int getListPosition(List<String> list, String listElement) {
        int position = 0;
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).equals(listElement)) {
                position = i;
                break;
            }
        }
        return position;
    }
}
