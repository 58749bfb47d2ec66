// Stand-in for com.kizitonwose.calendarview's ViewContainer (see CalendarView).
package com.kizitonwose.calendarview.ui;

import android.view.View;

public class ViewContainer {

    private final View view;

    public ViewContainer(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
