/*
 * Binds one row of a holiday list, whose root is a MaterialCardView containing date, description,
 * name and type TextViews plus an image. inflate builds the row from the
 * holidayrecycleview_row_item layout, optionally adds it to a parent, and hands it to bind. bind
 * takes the card straight from the root, then looks up the five child views in order, throwing
 * with the resource name of the first one missing. All fields are final and set once, so a binding
 * always refers to the views it was bound to.
 */
package com.my.mph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.my.mph.R;

@SuppressWarnings("ALL")
public final class HolidayrecycleviewRowItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as rootView: the card is the root itself, not a child found by ID.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView holidayDate;

  @NonNull
  public final TextView holidayDesc;

  @NonNull
  public final TextView holidayName;

  @NonNull
  public final TextView holidayType;

  @NonNull
  public final ImageView holidayViewImage;

  private HolidayrecycleviewRowItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull TextView holidayDate, @NonNull TextView holidayDesc,
      @NonNull TextView holidayName, @NonNull TextView holidayType,
      @NonNull ImageView holidayViewImage) {
    this.rootView = rootView;
    this.card = card;
    this.holidayDate = holidayDate;
    this.holidayDesc = holidayDesc;
    this.holidayName = holidayName;
    this.holidayType = holidayType;
    this.holidayViewImage = holidayViewImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolidayrecycleviewRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolidayrecycleviewRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater apply its layout params to the row; attachToParent
    // should stay false when the parent is a RecyclerView, since RecyclerView adds its own
    // children.
    View root = inflater.inflate(R.layout.holidayrecycleview_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolidayrecycleviewRowItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      // No lookup is needed because the root view is the card, so this step never breaks to
      // missingId, but it throws ClassCastException if the layout root is some other type.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.holidayDate;
      TextView holidayDate = rootView.findViewById(id);
      if (holidayDate == null) {
        break missingId;
      }

      id = R.id.holidayDesc;
      TextView holidayDesc = rootView.findViewById(id);
      if (holidayDesc == null) {
        break missingId;
      }

      id = R.id.holidayName;
      TextView holidayName = rootView.findViewById(id);
      if (holidayName == null) {
        break missingId;
      }

      id = R.id.holidayType;
      TextView holidayType = rootView.findViewById(id);
      if (holidayType == null) {
        break missingId;
      }

      id = R.id.holiday_view_image;
      ImageView holidayViewImage = rootView.findViewById(id);
      if (holidayViewImage == null) {
        break missingId;
      }

      // rootView and card are the same object, passed once as the root and once as the named card
      // field.
      return new HolidayrecycleviewRowItemBinding((MaterialCardView) rootView, card, holidayDate,
          holidayDesc, holidayName, holidayType, holidayViewImage);
    }
    // id holds the last ID attempted, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
