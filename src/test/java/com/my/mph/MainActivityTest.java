/*
 * Checks each screen end to end through MainActivity. Each test writes its data with
 * FirestoreData, starts a fresh activity with start, switches tabs with show, and reads back what
 * the views display. The activity field is replaced on every start, so helpers such as color and
 * pick act on the latest activity. Robolectric gives each test a fresh application, so preferences
 * saved in one test do not carry into the next.
 */
package com.my.mph;

import static com.my.mph.FirestoreData.TODAY;
import static com.my.mph.FirestoreData.holiday;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.my.mph.adapter.HolidayRecycleViewAdapter;
import com.my.mph.config.Constant;
import com.my.mph.model.vo.Holiday;
import com.my.mph.ui.dashboard.HolidayFragment;
import com.my.mph.ui.holiday.HolidayDetailView;
import com.my.mph.ui.home.HomeFragment;
import com.my.mph.ui.school.SchoolFragment;
import com.my.mph.utils.UserPreference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The screens as the app's start shows them, on the Firestore stand-in's test data. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Test
    public void opensOnHomeAndEachItemShowsItsScreen() throws Exception {
        // Even with no holidays, use() writes info/main and school/2021, which Home and School
        // read.
        FirestoreData.use();
        start(R.id.navigation_home);
        assertTrue(shownFragment() instanceof HomeFragment);
        show(R.id.navigation_holidays);
        assertTrue(shownFragment() instanceof HolidayFragment);
        show(R.id.navigation_school);
        assertTrue(shownFragment() instanceof SchoolFragment);
        show(R.id.navigation_home);
        assertTrue(shownFragment() instanceof HomeFragment);
    }

    @Test
    public void homeListsUpcomingHolidaysOfTheSavedStateAndOpensOne() throws Exception {
        // Expected rows: Past falls before today and Sabah day is another state. That leaves
        // Public day and then Johor day, in date order.
        FirestoreData.use(holiday("Past", TODAY.minusDays(1)),
                holiday("Public day", TODAY.plusDays(1)),
                holiday("Johor day", TODAY.plusDays(2), "Johor"),
                holiday("Sabah day", TODAY.plusDays(3), "Sabah"));
        // Saved before start so that Home's query uses Johor.
        UserPreference.setUserSelectedState(RuntimeEnvironment.getApplication(), "Johor");
        start(R.id.navigation_home);
        RecyclerView list = activity.findViewById(R.id.home_recycle_view);
        List<String> rows = new ArrayList<>();
        // Only the children that are laid out are read. Both expected rows fit on screen, so this
        // is the whole list.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(text(list.getChildAt(i).findViewById(R.id.holidayName)));
        }
        assertEquals(Arrays.asList("Public day", "Johor day"), rows);
        assertEquals("Test home description", text(activity.findViewById(R.id.homequote)));

        // Child 0 is the first row, Public day. The click should start HolidayDetailView with that
        // Holiday parcelled under "HolidayBean".
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(HolidayDetailView.class.getName(), intent.getComponent().getClassName());
        assertEquals("Public day", intent.<Holiday>getParcelableExtra("HolidayBean").getName());
    }

    @Test
    public void holidaysListsTheSavedYearAndStateAndSavesEachPick() throws Exception {
        int year = TODAY.getYear();
        // The holidays span this year and next and are given out of date order. With the defaults,
        // this year and All, only this year's three are listed, sorted by date: New Year, Johor,
        // Selangor.
        FirestoreData.use(holiday("Next", LocalDate.of(year + 1, 3, 1)),
                holiday("Next Johor", LocalDate.of(year + 1, 2, 1), "Johor"),
                holiday("Selangor", LocalDate.of(year, 7, 1), "Selangor"),
                holiday("Johor", LocalDate.of(year, 6, 1), "Johor"),
                holiday("New Year", LocalDate.of(year, 1, 1)));
        start(R.id.navigation_holidays);
        RecyclerView list = activity.findViewById(R.id.holiday_recycle_view);
        assertEquals(Arrays.asList("New Year", "Johor", "Selangor"), names(list));

        Constant constant = new Constant();
        // Spinner positions are looked up in Constant's years, which run last year, this year,
        // next year, so next year is index 2.
        pick(R.id.spinner_select_year, constant.getYears().indexOf(String.valueOf(year + 1)));
        assertEquals(String.valueOf(year + 1), UserPreference.getUserSelectedYear(activity));
        // Next year with state All lists both holidays: Next Johor in February comes before Next
        // in March.
        assertEquals(Arrays.asList("Next Johor", "Next"), names(list));
        pick(R.id.spinner_select_state, constant.getStates().indexOf("Selangor"));
        assertEquals("Selangor", UserPreference.getUserSelectedState(activity));
        // With Selangor picked, next year's Johor holiday drops out. Next stays because a public
        // holiday from FirestoreData.holiday carries state All.
        assertEquals(Collections.singletonList("Next"), names(list));
    }

    @Test
    public void schoolMarksTheListedDaysOfThisMonth() throws Exception {
        FirestoreData.use();
        start(R.id.navigation_school);
        View calendar = activity.findViewById(R.id.calendarView);
        assertEquals(TODAY.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH) + " "
                + TODAY.getYear(), text(calendar.findViewById(R.id.headerTextView)));
        // Days 1 to 31 are counted only in visible day cells. The total must equal this month's
        // length, so any neighbouring months' days in the grid are not shown. For example, in a
        // 30-day month days 1 to 30 match one cell each and 31 matches none, giving 30.
        int shownDays = 0;
        for (int day = 1; day <= 31; day++) {
            shownDays += shownDays(calendar, day).size();
        }
        assertEquals(TODAY.lengthOfMonth(), shownDays);

        // Day 1 is the date listed in school/2021's holidays, so its cell gets the selected
        // colours. Day 2 is not listed, so it keeps the legend colour and has no background.
        TextView listed = shownDays(calendar, 1).get(0);
        // The text colour is set on the day TextView, while the background is set on its parent
        // cell.
        assertEquals(color(R.color.calendar_selected_date_text), listed.getCurrentTextColor());
        assertEquals(color(R.color.calendar_selected_date_gb),
                ((ColorDrawable) ((View) listed.getParent()).getBackground()).getColor());
        TextView unlisted = shownDays(calendar, 2).get(0);
        assertEquals(color(R.color.calendar_legend_text), unlisted.getCurrentTextColor());
        assertNull(((View) unlisted.getParent()).getBackground());
        TextView today = shownDays(calendar, TODAY.getDayOfMonth()).get(0);
        // Today's number carries one UnderlineSpan that covers its first character.
        assertEquals(1, ((Spanned) today.getText()).getSpans(0, 1, UnderlineSpan.class).length);
        // The description's <b> markup is rendered, so only the plain text is compared.
        assertEquals("Term break", text(activity.findViewById(R.id.school_description)));
    }

    @Test
    public void schoolWithoutItsDocumentOrFieldsMarksNothing() throws Exception {
        JSONObject data = new JSONObject().put("info", new JSONObject().put("main", new JSONObject()));
        FirestoreData.write(data);
        // With no school collection at all, the description stays empty.
        start(R.id.navigation_school);
        assertEquals("", text(activity.findViewById(R.id.school_description)));

        // data.put changes the same object, so this write adds an empty school/2021 document to
        // the info data. With no fields, day 1 gets no background and the description is still
        // empty.
        FirestoreData.write(data.put("school", new JSONObject().put("2021", new JSONObject())));
        start(R.id.navigation_school);
        View calendar = activity.findViewById(R.id.calendarView);
        assertNull(((View) shownDays(calendar, 1).get(0).getParent()).getBackground());
        assertEquals("", text(activity.findViewById(R.id.school_description)));
    }

    /** Starts the app as a new user does (state "All", this year) and shows a screen. */
    private void start(int itemId) {
        // setupActivity takes the activity to resumed, which places Home first; show then switches
        // tabs.
        activity = Robolectric.setupActivity(MainActivity.class);
        show(itemId);
    }

    private void show(int itemId) {
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(itemId);
        // Idling runs everything posted to the main looper, including the fragment transaction, so
        // the views are filled before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Object shownFragment() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    private void pick(int spinnerId, int position) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> names(RecyclerView list) {
        return FirestoreData.names((HolidayRecycleViewAdapter) list.getAdapter());
    }

    /** The visible day cells that read this day of the month. */
    private static List<TextView> shownDays(View calendar, int day) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any text that contains the search text, ignoring case, and
        // skips children that are not visible. A search for "1" therefore also finds 10 to 19, 21
        // and 31, so the id and exact-text check keeps only day cells that read exactly the
        // number.
        calendar.findViewsWithText(found, String.valueOf(day), View.FIND_VIEWS_WITH_TEXT);
        List<TextView> days = new ArrayList<>();
        for (View view : found) {
            if (view.getId() == R.id.calendarDayText && text(view).equals(String.valueOf(day))) {
                days.add((TextView) view);
            }
        }
        return days;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private int color(int id) {
        // Resolves the colour against the current activity's resources and theme.
        return ContextCompat.getColor(activity, id);
    }
}
