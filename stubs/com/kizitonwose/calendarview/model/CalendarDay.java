// Stand-in for com.kizitonwose.calendarview's CalendarDay (see CalendarView).
package com.kizitonwose.calendarview.model;

import java.time.LocalDate;

public class CalendarDay {

    private final LocalDate date;
    private final DayOwner owner;

    public CalendarDay(LocalDate date, DayOwner owner) {
        this.date = date;
        this.owner = owner;
    }

    public LocalDate getDate() {
        return date;
    }

    /** Whose day it is: the shown month's, or an in-date or out-date of a neighbouring month. */
    public DayOwner getOwner() {
        return owner;
    }
}
