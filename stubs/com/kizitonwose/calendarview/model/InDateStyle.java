// Stand-in for com.kizitonwose.calendarview's InDateStyle (see CalendarView): in-dates in every
// month, the only style that the app uses.
package com.kizitonwose.calendarview.model;

public enum InDateStyle { ALL_MONTHS }
