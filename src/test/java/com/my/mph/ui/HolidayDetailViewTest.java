/*
 * Starts HolidayDetailView with a Holiday built in the test and passed as the "HolidayBean" extra,
 * then reads the texts it shows. The two holidays differ in type and in which credit links they
 * carry. Together they cover both forms of the type line and each credit section, filled or left
 * empty.
 */
package com.my.mph.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.Timestamp;
import com.my.mph.R;
import com.my.mph.model.vo.Holiday;
import com.my.mph.ui.holiday.HolidayDetailView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class HolidayDetailViewTest {

    @Test
    public void showsTheHolidayAndOnlyTheCreditsItHas() {
        Activity publicHoliday = start(Holiday.builder().name("National Day").type("public")
                .state(Arrays.asList("All")).fullDescription("A long description")
                .descSourceLink("<a href=\"https://example.org/\">Source</a>"));
        assertEquals("National Day", text(publicHoliday, R.id.holiday_view_title));
        // A public holiday shows its type upper-cased and followed by " Holiday". A state holiday
        // shows its state list instead, written as the List's toString, such as "[Johor, Kedah]".
        assertEquals("PUBLIC Holiday", text(publicHoliday, R.id.holiday_view_type));
        assertEquals("Mon, 31 Aug 2026", text(publicHoliday, R.id.holiday_view_date));
        assertEquals("A long description", text(publicHoliday, R.id.holiday_view_full_desc));
        // Only a description link is given, so only the description credit title is filled and the
        // image credit title stays empty.
        assertEquals("Description credit to", text(publicHoliday, R.id.textSourceTitle));
        // The link is given as HTML, and only its anchor text is shown.
        assertEquals("Source", text(publicHoliday, R.id.textSourceLink));
        assertEquals("", text(publicHoliday, R.id.imageSourceTitle));

        Activity stateHoliday = start(Holiday.builder().name("Sultan's Birthday").type("state")
                .state(Arrays.asList("Johor", "Kedah"))
                .imageSourceLink("<a href=\"https://example.org/\">Photo</a>"));
        assertEquals("[Johor, Kedah]", text(stateHoliday, R.id.holiday_view_type));
        assertEquals("", text(stateHoliday, R.id.textSourceTitle));
        // This holiday has only an image link, so the credit sections are the other way round from
        // the public one.
        assertEquals("Image credit to", text(stateHoliday, R.id.imageSourceTitle));
        assertEquals("Photo", text(stateHoliday, R.id.imageSourceLink));
    }

    private static Activity start(Holiday.HolidayBuilder holiday) {
        // GregorianCalendar months start at 0, so 7 means August. Every holiday gets the same
        // date, so the expected date line is fixed.
        holiday.date(new Timestamp(new GregorianCalendar(2026, 7, 31).getTime()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HolidayDetailView.class)
                .putExtra("HolidayBean", holiday.build());
        return Robolectric.buildActivity(HolidayDetailView.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
