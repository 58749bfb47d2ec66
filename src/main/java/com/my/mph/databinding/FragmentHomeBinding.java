/*
 * Wraps the home screen layout, a ConstraintLayout root holding a RecyclerView and three
 * TextViews, in an object whose public fields give typed access to those views. Callers either
 * inflate the layout through an inflate overload or pass an existing root to bind. Both routes end
 * in bind, which finds every view by ID once and throws if any is absent, so a returned instance
 * never holds a null view.
 */
package com.my.mph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.my.mph.R;

@SuppressWarnings("ALL")
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView homeRecycleView;

  @NonNull
  public final TextView homequote;

  @NonNull
  public final TextView hometitle;

  @NonNull
  public final TextView textHome;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView homeRecycleView, @NonNull TextView homequote,
      @NonNull TextView hometitle, @NonNull TextView textHome) {
    this.rootView = rootView;
    this.homeRecycleView = homeRecycleView;
    this.homequote = homequote;
    this.hometitle = hometitle;
    this.textHome = textHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so LayoutInflater can build the root's layout
    // params from it; any attaching is done by hand below rather than by the inflater.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.home_recycle_view;
      RecyclerView homeRecycleView = rootView.findViewById(id);
      if (homeRecycleView == null) {
        break missingId;
      }

      id = R.id.homequote;
      TextView homequote = rootView.findViewById(id);
      if (homequote == null) {
        break missingId;
      }

      id = R.id.hometitle;
      TextView hometitle = rootView.findViewById(id);
      if (hometitle == null) {
        break missingId;
      }

      id = R.id.text_home;
      TextView textHome = rootView.findViewById(id);
      if (textHome == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentHomeBinding((ConstraintLayout) rootView, homeRecycleView, homequote,
          hometitle, textHome);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
