/*
 * Gives typed, non-null access to the views of the activity_vip_center layout. inflate turns the
 * layout resource into a view tree and hands it to bind. bind looks up each required child by id
 * and builds one holder from them. bind can also be called alone on a tree that was inflated
 * elsewhere. If any id is absent, bind stops at the first one and throws a NullPointerException
 * naming it, so a caller never receives a partly filled binding.
 */
package com.rallalio.hulusi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rallalio.hulusi.R;

/**
 * Every field is final and set once in the private constructor, so a binding always points at one
 * fixed view tree; a new tree needs a new binding.
 */
public final class ActivityVipCenterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the given view to ConstraintLayout, so
   * the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout aliLayout;

  @NonNull
  public final ImageView aliSelected;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView mTvExpiredTime;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final TextView tvAliAmount;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvRechargeLevel;

  @NonNull
  public final TextView tvVipLevel;

  @NonNull
  public final TextView tvWechatAmount;

  @NonNull
  public final LinearLayout vipLayout;

  @NonNull
  public final RelativeLayout wechatLayout;

  @NonNull
  public final ImageView wechatSelected;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a view.
   */
  private ActivityVipCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout aliLayout, @NonNull ImageView aliSelected, @NonNull ImageView imgBack,
      @NonNull TextView mTvExpiredTime, @NonNull RecyclerView recycleView,
      @NonNull RelativeLayout toolBar, @NonNull TextView tvAliAmount, @NonNull TextView tvPay,
      @NonNull TextView tvRechargeLevel, @NonNull TextView tvVipLevel,
      @NonNull TextView tvWechatAmount, @NonNull LinearLayout vipLayout,
      @NonNull RelativeLayout wechatLayout, @NonNull ImageView wechatSelected) {
    this.rootView = rootView;
    this.aliLayout = aliLayout;
    this.aliSelected = aliSelected;
    this.imgBack = imgBack;
    this.mTvExpiredTime = mTvExpiredTime;
    this.recycleView = recycleView;
    this.toolBar = toolBar;
    this.tvAliAmount = tvAliAmount;
    this.tvPay = tvPay;
    this.tvRechargeLevel = tvRechargeLevel;
    this.tvVipLevel = tvVipLevel;
    this.tvWechatAmount = tvWechatAmount;
    this.vipLayout = vipLayout;
    this.wechatLayout = wechatLayout;
    this.wechatSelected = wechatSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that bind received, not a fresh lookup.
    return rootView;
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_* attributes have no parent layout params to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent build layout params from the root's
    // layout_* attributes, and addView below attaches the root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vip_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipCenterBinding bind(@NonNull View rootView) {
    // Holds the id tried last; after a break it is the missing one, and the error path names it.
    int id;
    // Each null lookup breaks out of this labeled block past the return, so all failures share one
    // error path.
    missingId: {
      // Ids are checked in this order, so when several are missing only the first is reported, for
      // example aliLayout ahead of aliSelected.
      id = R.id.aliLayout;
      // The assignment throws ClassCastException if a view with this id exists but is not a
      // RelativeLayout.
      RelativeLayout aliLayout = rootView.findViewById(id);
      if (aliLayout == null) {
        break missingId;
      }

      id = R.id.aliSelected;
      ImageView aliSelected = rootView.findViewById(id);
      if (aliSelected == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.mTvExpiredTime;
      TextView mTvExpiredTime = rootView.findViewById(id);
      if (mTvExpiredTime == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      RelativeLayout toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvAliAmount;
      TextView tvAliAmount = rootView.findViewById(id);
      if (tvAliAmount == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvRechargeLevel;
      TextView tvRechargeLevel = rootView.findViewById(id);
      if (tvRechargeLevel == null) {
        break missingId;
      }

      id = R.id.tvVipLevel;
      TextView tvVipLevel = rootView.findViewById(id);
      if (tvVipLevel == null) {
        break missingId;
      }

      id = R.id.tvWechatAmount;
      TextView tvWechatAmount = rootView.findViewById(id);
      if (tvWechatAmount == null) {
        break missingId;
      }

      id = R.id.vipLayout;
      LinearLayout vipLayout = rootView.findViewById(id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.wechatLayout;
      RelativeLayout wechatLayout = rootView.findViewById(id);
      if (wechatLayout == null) {
        break missingId;
      }

      id = R.id.wechatSelected;
      ImageView wechatSelected = rootView.findViewById(id);
      if (wechatSelected == null) {
        break missingId;
      }

      // If every child is found but the root is not a ConstraintLayout, this cast throws
      // ClassCastException instead of the missing-view error.
      return new ActivityVipCenterBinding((ConstraintLayout) rootView, aliLayout, aliSelected,
          imgBack, mTvExpiredTime, recycleView, toolBar, tvAliAmount, tvPay, tvRechargeLevel,
          tvVipLevel, tvWechatAmount, vipLayout, wechatLayout, wechatSelected);
    }
    // Example: if tvPay is the first id not found, id equals R.id.tvPay here and the message ends
    // with tvPay's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
