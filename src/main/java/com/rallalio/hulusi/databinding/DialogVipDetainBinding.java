/*
 * Holds the views of the dialog_vip_detain layout. inflate makes the tree and passes it to bind,
 * which looks up each child by id and creates the holder only once all are found. Otherwise it
 * throws a NullPointerException naming the first id that was not found. Several of these ids also
 * appear in DialogCustomerBinding, but each lookup is limited to the given root.
 */
package com.rallalio.hulusi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.rallalio.hulusi.R;

/**
 * Every field is final, so a binding never switches to another tree.
 */
public final class DialogVipDetainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final Guideline guideline;

  /**
   * The only ImageView here; apart from this view and the ids being distinct resources, the holder
   * has the same shape as DialogCustomerBinding.
   */
  @NonNull
  public final ImageView imgVipDetainIcon;

  @NonNull
  public final TextView sureButton;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances exist only after bind has found every view.
   */
  private DialogVipDetainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton, @NonNull Guideline guideline,
      @NonNull ImageView imgVipDetainIcon, @NonNull TextView sureButton, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.guideline = guideline;
    this.imgVipDetainIcon = imgVipDetainIcon;
    this.sureButton = sureButton;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipDetainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes get no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipDetainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params and addView attaches the root, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_vip_detain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipDetainBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out past the return to the one error path below.
    missingId: {
      // Checked in this order, so cancelButton is reported ahead of guideline when both are
      // missing.
      id = R.id.cancelButton;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgVipDetainIcon;
      ImageView imgVipDetainIcon = rootView.findViewById(id);
      if (imgVipDetainIcon == null) {
        break missingId;
      }

      id = R.id.sureButton;
      TextView sureButton = rootView.findViewById(id);
      if (sureButton == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes after all the lookups, so a wrong root type raises ClassCastException
      // rather than the missing-view error.
      return new DialogVipDetainBinding((ConstraintLayout) rootView, cancelButton, guideline,
          imgVipDetainIcon, sureButton, tvContent, tvTitle);
    }
    // Example: a missing imgVipDetainIcon leaves id equal to R.id.imgVipDetainIcon, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
