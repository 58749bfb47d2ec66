// Stand-in for com.kizitonwose.calendarview's CalendarMonth (see CalendarView).
package com.kizitonwose.calendarview.model;

import java.time.YearMonth;

public class CalendarMonth {

    /**
     * Holds no weekDays, unlike the library's CalendarMonth.
     */
    private final YearMonth yearMonth;

    public CalendarMonth(YearMonth yearMonth) {
        this.yearMonth = yearMonth;
    }

    public YearMonth getYearMonth() {
        return yearMonth;
    }

    public int getYear() {
        return yearMonth.getYear();
    }
}
