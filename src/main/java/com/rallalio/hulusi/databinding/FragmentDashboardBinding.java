/*
 * Binds the fragment_dashboard layout: a ConstraintLayout root holding a RecyclerView and a
 * toolbar container. inflate builds the tree and bind checks both children by id, throwing a
 * NullPointerException that names the first missing one.
 */
package com.rallalio.hulusi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rallalio.hulusi.R;

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * A ConstraintLayout here, while the toolBar id in ActivityVipCenterBinding is a RelativeLayout,
   * so each binding needs the view type its own layout declares.
   */
  @NonNull
  public final ConstraintLayout toolBar;

  private FragmentDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleView, @NonNull ConstraintLayout toolBar) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout_* attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; addView attaches the root and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Throws ClassCastException if the toolBar view in this layout is not a ConstraintLayout.
      ConstraintLayout toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root of another type fails the ConstraintLayout
      // cast.
      return new FragmentDashboardBinding((ConstraintLayout) rootView, recycleView, toolBar);
    }
    // id is R.id.recycleView or R.id.toolBar, whichever lookup came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
