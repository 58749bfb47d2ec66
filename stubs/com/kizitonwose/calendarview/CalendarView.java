// Stand-in for the calendar view library com.kizitonwose.calendarview (1.x API), which is not
// served: shows one month, a header and rows of day cells, with only what the app calls.
package com.kizitonwose.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.kizitonwose.calendarview.model.CalendarDay;
import com.kizitonwose.calendarview.model.CalendarMonth;
import com.kizitonwose.calendarview.model.DayOwner;
import com.kizitonwose.calendarview.model.InDateStyle;
import com.kizitonwose.calendarview.model.OutDateStyle;
import com.kizitonwose.calendarview.ui.DayBinder;
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder;
import com.kizitonwose.calendarview.ui.ViewContainer;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.TemporalAdjusters;

/**
 * Shows the month that scrollToMonth names, within setup's range: the header, then weeks that
 * start on setup's first day of the week. Every month gets in-dates and out-dates to the end of its
 * last row (the only styles here), in at most maxRowCount rows. The day and header layouts are the
 * ones that the XML attributes cv_dayViewResource and cv_monthHeaderResource name.
 */
public class CalendarView extends LinearLayout {

    private final int dayViewResource;
    private final int monthHeaderResource;
    private DayBinder<ViewContainer> dayBinder;
    private MonthHeaderFooterBinder<ViewContainer> monthHeaderBinder;
    private YearMonth startMonth;
    private YearMonth endMonth;
    private DayOfWeek firstDayOfWeek;
    private YearMonth month;
    private int maxRowCount = 6;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        dayViewResource = layoutAttribute(attrs, "cv_dayViewResource");
        monthHeaderResource = layoutAttribute(attrs, "cv_monthHeaderResource");
    }

    private static int layoutAttribute(AttributeSet attrs, String name) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeResourceValue(i, 0);
            }
        }
        return 0;
    }

    @SuppressWarnings("unchecked")
    public void setDayBinder(DayBinder<? extends ViewContainer> dayBinder) {
        this.dayBinder = (DayBinder<ViewContainer>) dayBinder;
        showMonth();
    }

    @SuppressWarnings("unchecked")
    public void setMonthHeaderBinder(MonthHeaderFooterBinder<? extends ViewContainer> binder) {
        this.monthHeaderBinder = (MonthHeaderFooterBinder<ViewContainer>) binder;
        showMonth();
    }

    public void setup(YearMonth startMonth, YearMonth endMonth, DayOfWeek firstDayOfWeek) {
        this.startMonth = startMonth;
        this.endMonth = endMonth;
        this.firstDayOfWeek = firstDayOfWeek;
        showMonth();
    }

    public void scrollToMonth(YearMonth month) {
        this.month = month;
        showMonth();
    }

    public void updateMonthConfiguration(InDateStyle inDateStyle, OutDateStyle outDateStyle,
                                         int maxRowCount, boolean hasBoundaries) {
        this.maxRowCount = maxRowCount;
        showMonth();
    }

    private void showMonth() {
        removeAllViews();
        if (month == null || startMonth == null || month.isBefore(startMonth)
                || month.isAfter(endMonth) || dayBinder == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (monthHeaderBinder != null) {
            View header = inflater.inflate(monthHeaderResource, this, false);
            monthHeaderBinder.bind(monthHeaderBinder.create(header), new CalendarMonth(month));
            addView(header);
        }
        LocalDate day = month.atDay(1).with(TemporalAdjusters.previousOrSame(firstDayOfWeek));
        for (int row = 0; row < maxRowCount && !day.isAfter(month.atEndOfMonth()); row++) {
            LinearLayout week = new LinearLayout(getContext());
            for (int i = 0; i < 7; i++, day = day.plusDays(1)) {
                View cell = inflater.inflate(dayViewResource, week, false);
                week.addView(cell, new LayoutParams(0, cell.getLayoutParams().height, 1));
                YearMonth owner = YearMonth.from(day);
                dayBinder.bind(dayBinder.create(cell), new CalendarDay(day,
                        owner.isBefore(month) ? DayOwner.PREVIOUS_MONTH
                                : owner.isAfter(month) ? DayOwner.NEXT_MONTH : DayOwner.THIS_MONTH));
            }
            addView(week);
        }
    }
}
