package com.my.mph.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("ALL")
public final class CalendarDayLegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CalendarDayLegendBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayLegendBinding bind(@NonNull View rootView) {
    // The legend's weekday names have no IDs, so only the root is bound; it must be a
    // LinearLayout for this cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new CalendarDayLegendBinding((LinearLayout) rootView);
  }
}
