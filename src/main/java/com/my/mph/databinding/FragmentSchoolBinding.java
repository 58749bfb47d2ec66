/*
 * Binds the school screen layout: a calendar view, an app bar, an included legend layout and a
 * description TextView under a ConstraintLayout root. Both inflate overloads funnel into bind,
 * which resolves each view by ID in a fixed order and builds the object only after all are found.
 * The included legend is held as a nested binding rather than a raw view, so its own child views
 * are reached through legendLayout. getRoot returns the bound root for placing on screen.
 */
package com.my.mph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.kizitonwose.calendarview.CalendarView;
import com.my.mph.R;

@SuppressWarnings("ALL")
public final class FragmentSchoolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final AppBarLayout exOneAppBarLayout;

  /**
   * Nested binding for the included legend, built from the view found under R.id.legendLayout.
   */
  @NonNull
  public final CalendarDayLegendBinding legendLayout;

  @NonNull
  public final TextView schoolDescription;

  private FragmentSchoolBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull AppBarLayout exOneAppBarLayout,
      @NonNull CalendarDayLegendBinding legendLayout, @NonNull TextView schoolDescription) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.exOneAppBarLayout = exOneAppBarLayout;
    this.legendLayout = legendLayout;
    this.schoolDescription = schoolDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation; addView runs only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.exOneAppBarLayout;
      AppBarLayout exOneAppBarLayout = rootView.findViewById(id);
      if (exOneAppBarLayout == null) {
        break missingId;
      }

      id = R.id.legendLayout;
      // Found as a plain View first so the null check runs before the nested binding is created
      // from it.
      View legendLayout = rootView.findViewById(id);
      if (legendLayout == null) {
        break missingId;
      }
      // Created only after the null check, so the nested bind is never handed a null view.
      CalendarDayLegendBinding binding_legendLayout = CalendarDayLegendBinding.bind(legendLayout);

      id = R.id.school_description;
      TextView schoolDescription = rootView.findViewById(id);
      if (schoolDescription == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentSchoolBinding((ConstraintLayout) rootView, calendarView, exOneAppBarLayout,
          binding_legendLayout, schoolDescription);
    }
    // Turns the numeric ID of the first missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
