/*
 * Gives typed access to the Holidays screen's layout. inflate creates fragment_holiday's view
 * tree, and bind finds the list and both spinners in it. A binding is built only when all three
 * views are found, so its public fields are never null.
 */
package com.my.mph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.my.mph.R;

@SuppressWarnings("ALL")
public final class FragmentHolidayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView holidayRecycleView;

  @NonNull
  public final Spinner spinnerSelectState;

  @NonNull
  public final Spinner spinnerSelectYear;

  private FragmentHolidayBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView holidayRecycleView, @NonNull Spinner spinnerSelectState,
      @NonNull Spinner spinnerSelectYear) {
    this.rootView = rootView;
    this.holidayRecycleView = holidayRecycleView;
    this.spinnerSelectState = spinnerSelectState;
    this.spinnerSelectYear = spinnerSelectYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHolidayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and added by hand afterwards, so the root
    // returned is the layout's own root and not the parent. Passing attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_holiday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHolidayBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    // The labelled block lets each failed lookup break out while id still holds the view being
    // sought. Only a complete set of views reaches the return.
    missingId: {
      id = R.id.holiday_recycle_view;
      RecyclerView holidayRecycleView = rootView.findViewById(id);
      if (holidayRecycleView == null) {
        break missingId;
      }

      id = R.id.spinner_select_state;
      Spinner spinnerSelectState = rootView.findViewById(id);
      if (spinnerSelectState == null) {
        break missingId;
      }

      id = R.id.spinner_select_year;
      Spinner spinnerSelectYear = rootView.findViewById(id);
      if (spinnerSelectYear == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root fails this cast with
      // ClassCastException.
      return new FragmentHolidayBinding((ConstraintLayout) rootView, holidayRecycleView,
          spinnerSelectState, spinnerSelectYear);
    }
    // getResourceName gives the full name in the form package:id/entry, for example ending in
    // id/spinner_select_year, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
