// Stand-in for com.kizitonwose.calendarview's OutDateStyle (see CalendarView): out-dates to the end
// of the last row, the only style that the app uses.
package com.kizitonwose.calendarview.model;

public enum OutDateStyle { END_OF_ROW }
