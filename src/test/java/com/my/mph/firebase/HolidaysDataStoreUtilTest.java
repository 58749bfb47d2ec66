/*
 * Exercises HolidaysDataStoreUtil's two queries against written data. Each adapter it returns is
 * started, the main looper is drained so the query results arrive, and its holiday names are read
 * in order before the adapter is stopped. The upcoming list follows the saved state, while the
 * year list takes its year and state as arguments.
 */
package com.my.mph.firebase;

import static com.my.mph.FirestoreData.TODAY;
import static com.my.mph.FirestoreData.holiday;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.my.mph.FirestoreData;
import com.my.mph.adapter.HolidayRecycleViewAdapter;
import com.my.mph.utils.UserPreference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HolidaysDataStoreUtilTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void upcomingHolidaysFollowTheSavedState() throws Exception {
        // Johor day lists both Johor and Melaka, so it matches Johor. Past falls before today, and
        // Selangor day belongs to another state.
        FirestoreData.use(holiday("Past", TODAY.minusDays(1)),
                holiday("Selangor day", TODAY.plusDays(3), "Selangor"),
                holiday("Public day", TODAY.plusDays(2)),
                holiday("Johor day", TODAY.plusDays(1), "Johor", "Melaka"));

        UserPreference.setUserSelectedState(context, "Johor");
        assertEquals(Arrays.asList("Johor day", "Public day"),
                names(new HolidaysDataStoreUtil().getHolidayRecycleAdapter(context)));
        // The state is spelled "ALL" here and "all" further down. The test expects both spellings
        // to list holidays of every state.
        UserPreference.setUserSelectedState(context, "ALL");
        assertEquals(Arrays.asList("Johor day", "Public day", "Selangor day"),
                names(new HolidaysDataStoreUtil().getHolidayRecycleAdapter(context)));
    }

    @Test
    public void atMostTwentyUpcomingHolidaysOldestFirst() throws Exception {
        JSONObject[] holidays = new JSONObject[25];
        // Names run Day z, Day y and so on while dates rise, so date order is reverse
        // alphabetical. With 25 holidays and a limit of 20, the last row is i = 19, and 'z' - 19
        // is 'g'.
        for (int i = 0; i < holidays.length; i++) {
            holidays[i] = holiday("Day " + (char) ('z' - i), TODAY.plusDays(i + 1));
        }
        FirestoreData.use(holidays);

        List<String> names = names(new HolidaysDataStoreUtil().getHolidayRecycleAdapter(context));
        assertEquals(20, names.size());
        assertEquals("Day z", names.get(0));
        assertEquals("Day g", names.get(19));
    }

    @Test
    public void yearListRunsFromFirstJanuaryToTheNextAndFiltersTheState() throws Exception {
        // Eve 2029 and New Year 2031 sit just outside 2030, so the year runs from the first of
        // January up to, but not including, the next first of January.
        FirestoreData.use(holiday("New Year 2031", LocalDate.of(2031, 1, 1)),
                holiday("Eve 2030", LocalDate.of(2030, 12, 31)),
                holiday("Johor 2030", LocalDate.of(2030, 6, 1), "Johor"),
                holiday("Sabah 2030", LocalDate.of(2030, 3, 1), "Sabah"),
                holiday("A New Year 2030", LocalDate.of(2030, 1, 1)),
                holiday("Eve 2029", LocalDate.of(2029, 12, 31)));

        HolidaysDataStoreUtil util = new HolidaysDataStoreUtil();
        // Every 2030 holiday is listed, in date order, because "all" matches every state.
        assertEquals(Arrays.asList("A New Year 2030", "Sabah 2030", "Johor 2030", "Eve 2030"),
                names(util.getHolidayRecycleAdapter(context, "2030", "all")));
        assertEquals(Arrays.asList("A New Year 2030", "Johor 2030", "Eve 2030"),
                names(util.getHolidayRecycleAdapter(context, "2030", "Johor")));
        // A year that is not a number gives null instead of an adapter.
        assertNull(util.getHolidayRecycleAdapter(context, "year", "All"));
    }

    private static List<String> names(HolidayRecycleViewAdapter adapter) {
        // FirestoreRecyclerAdapter fills its snapshots only while listening; stopListening removes
        // the query listener again.
        adapter.startListening();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = FirestoreData.names(adapter);
        adapter.stopListening();
        return names;
    }
}
