/*
 * Binds the views of the dialog_customer layout. inflate builds the tree from the resource and
 * delegates to bind. bind resolves each child by id in a fixed order and constructs the holder
 * only if all of them are found. Otherwise it throws a NullPointerException carrying the resource
 * name of the first missing id.
 */
package com.rallalio.hulusi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.rallalio.hulusi.R;

public final class DialogCustomerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  /**
   * Only its presence in the layout is checked. As a ConstraintLayout Guideline it positions other
   * views rather than drawing anything.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Typed as View, so code using it can only call View methods without casting.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView sureButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvContent;

  /**
   * Private; bind is the only path that supplies these views.
   */
  private DialogCustomerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelButton,
      @NonNull Guideline guideline, @NonNull View line1, @NonNull TextView sureButton,
      @NonNull TextView title, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.guideline = guideline;
    this.line1 = line1;
    this.sureButton = sureButton;
    this.title = title;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout_* attributes are not resolved into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomerBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps out of this block to the shared error below, so the constructor never
    // sees a null.
    missingId: {
      id = R.id.cancelButton;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      // findViewById searches only within rootView's own subtree. These ids can therefore name
      // views in other layouts without mixing them up.
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.line1;
      // line1 is declared a plain View, so it may be any View subclass in the layout.
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.sureButton;
      TextView sureButton = rootView.findViewById(id);
      if (sureButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all the
      // children have been found.
      return new DialogCustomerBinding((ConstraintLayout) rootView, cancelButton, guideline, line1,
          sureButton, title, tvContent);
    }
    // Example: if line1 is the first missing view, id equals R.id.line1 and its resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
