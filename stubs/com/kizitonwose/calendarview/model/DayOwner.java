// Stand-in for com.kizitonwose.calendarview's DayOwner (see CalendarView).
package com.kizitonwose.calendarview.model;

public enum DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }
