/*
 * Fetches one school-holiday document from Firestore and renders it: its date list highlights days
 * in a month calendar and its description fills a text view. setup starts the asynchronous read
 * and returns at once. Only a successful read of an existing document builds a SchoolHoliday and
 * calls loadCalendarView, so the calendar stays unconfigured if the read fails or the document is
 * missing. loadCalendarView turns the dates into ISO date strings, installs header and day binders
 * that check each day against them, and sets the visible month range.
 */
package com.my.mph.ui.school;

import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.kizitonwose.calendarview.CalendarView;
import com.kizitonwose.calendarview.model.CalendarDay;
import com.kizitonwose.calendarview.model.CalendarMonth;
import com.kizitonwose.calendarview.model.DayOwner;
import com.kizitonwose.calendarview.model.InDateStyle;
import com.kizitonwose.calendarview.model.OutDateStyle;
import com.kizitonwose.calendarview.ui.DayBinder;
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder;
import com.kizitonwose.calendarview.ui.ViewContainer;
import com.my.mph.R;
import com.my.mph.model.vo.SchoolHoliday;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class CalendarViewUtil {

    /**
     * Reads a fixed document id from the "school" collection. The callback runs later on the main
     * thread and touches both views, so they must still be usable when the read finishes.
     */
    public static void setup(CalendarView calendarView, TextView description) {

        FirebaseFirestore db = FirebaseFirestore.getInstance();
        DocumentReference docRef = db.collection("school").document("2021");
        docRef.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if (task.isSuccessful()) {
                    DocumentSnapshot document = task.getResult();
                    if (document != null && document.exists()) {
                        // The "holidays" field is read as a raw list, and loadCalendarView
                        // iterates it as Timestamps. A missing field gives no dates or an empty
                        // description, as both are used without a null check.
                        List dates = (List)document.get("holidays", Object.class);
                        SchoolHoliday holidayModel = SchoolHoliday.builder()
                                .dates(dates != null ? dates : new ArrayList())
                                .description(Objects.toString(document.getString("description"), ""))
                                .build();

                        loadCalendarView(holidayModel, calendarView);
                        // The description is treated as HTML, so its tags are rendered rather than
                        // shown as text.
                        description.setText(Html.fromHtml(holidayModel.getDescription().replace("\n",
                                System.getProperty("line.separator"))));

                        Log.i("LOGGER", "YOYOY " + holidayModel.getDescription());
                    } else {
                        Log.d("LOGGER", "No such document");
                    }
                } else {
                    // A failed read is only logged; neither view is changed.
                    Log.d("LOGGER", "get failed with ", task.getException());
                }
            }
        });
    }


    private static void loadCalendarView(SchoolHoliday schoolHoliday,
                                         CalendarView calendarView) {
        // Holiday dates kept as ISO date strings so they can be compared with calendar days
        List holidays = new ArrayList();

        // Each Timestamp becomes a calendar date in the device's default time zone, so an instant
        // near midnight can fall on a different day depending on that zone. The stored string has
        // the form yyyy-MM-dd, the same form day.getDate().toString() produces.
        for (Timestamp timestamp : schoolHoliday.getDates()) {
            ZonedDateTime zonedDateTime = timestamp.toDate().toInstant().atZone(ZoneId.systemDefault());
            holidays.add(zonedDateTime.toLocalDate().toString());
        }


        // The header text is the English full month name followed by the year, whatever the device
        // locale.
        calendarView.setMonthHeaderBinder(new MonthHeaderFooterBinder<MonthViewContainer>() {
            @Override
            public MonthViewContainer create(View view) {
                return new MonthViewContainer(view);
            }

            @Override
            public void bind(MonthViewContainer container, CalendarMonth month) {
                TextView textView = container.getView().findViewById(R.id.headerTextView);
                textView.setText(month.getYearMonth().getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH) + " " + month.getYear());

            }
        });


        calendarView.setDayBinder(new DayBinder<DayViewContainer>() {
            @Override
            public DayViewContainer create(View view) {
                return new DayViewContainer(view);
            }

            // Runs for every cell as it is shown or recycled. The holiday check is a linear search
            // of the list for each day.
            @Override
            public void bind(DayViewContainer container, CalendarDay day) {
                TextView textView = container.getView().findViewById(R.id.calendarDayText);
                View view = container.getView().findViewById(R.id.dayContainerLayout);
                textView.setText("" + day.getDate().getDayOfMonth());
                // A recycled cell may still hold a holiday's background.
                view.setBackground(null);
                // In-dates and out-dates from neighbouring months stay in the grid for layout but
                // are hidden; only this month's days get holiday or normal colouring.
                if (day.getOwner() == DayOwner.THIS_MONTH) {
                    textView.setVisibility(View.VISIBLE);

                    if (holidays.contains(day.getDate().toString())) {
                        textView.setTextColor(ContextCompat.getColor(calendarView.getContext(),
                                R.color.calendar_selected_date_text));
                        view.setBackgroundColor(ContextCompat.getColor(calendarView.getContext(),
                                R.color.calendar_selected_date_gb));

                    } else {
                        textView.setTextColor(ContextCompat.getColor(calendarView.getContext(), R.color.calendar_legend_text));

                    }
                } else {
                    textView.setVisibility(View.INVISIBLE);
                }

                // Today's number is underlined. The check runs for every owner, so if today is a
                // hidden out-date it is underlined too but stays invisible.
                if (LocalDate.now().toString().equals(day.getDate().toString())) {
                    SpannableString spanString = new SpannableString(textView.getText().toString());
                    spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
                    textView.setText(spanString);
                }


            }

        });

        // The calendar spans ten months before to ten months after the current month, 21 months in
        // all, with weeks starting on Sunday, and opens on the current month.
        YearMonth currentMonth = YearMonth.now();
        calendarView.setup(currentMonth.minusMonths(10), currentMonth.plusMonths(10), DayOfWeek.SUNDAY);
        calendarView.scrollToMonth(currentMonth);
        // Generates in-dates for every month, pads only the last row with out-dates, caps each
        // month at six rows and keeps month boundaries.
        calendarView.updateMonthConfiguration(InDateStyle.ALL_MONTHS, OutDateStyle.END_OF_ROW, 6, true);

    }


    /**
     * Holder for a day cell's view; the binder looks up its views again through getView.
     */
    static class DayViewContainer extends ViewContainer {
        public final TextView calendarDayText;

        public DayViewContainer(View view) {
            super(view);
            this.calendarDayText = view.findViewById(R.id.calendarDayText);
        }
    }

    static class MonthViewContainer extends ViewContainer {
        public final TextView calendarMonthText;

        public MonthViewContainer(View view) {
            super(view);
            this.calendarMonthText = view.findViewById(R.id.headerTextView);
        }
    }


}
