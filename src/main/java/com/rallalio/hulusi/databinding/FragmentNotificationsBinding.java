/*
 * Binds the fragment_notifications layout: inflate builds the tree from the layout resource, bind
 * finds twenty views under the root by id in one fixed sequence, and the private constructor
 * stores them in public final fields next to the private root. Callers reach each child through
 * these fields and the root through getRoot; a binding is only returned once all twenty lookups
 * succeed, so none of the fields is null.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallalio.hulusi.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to ConstraintLayout, so a layout whose root is any
   * other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout contactService;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout customerLayout;

  @NonNull
  public final TextView customerTv;

  @NonNull
  public final ImageView imgSlide;

  @NonNull
  public final LinearLayout loginOutLayout;

  @NonNull
  public final RelativeLayout proviceLayout;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final RelativeLayout tuiJianLayout;

  @NonNull
  public final ImageView tuiJianSlide;

  @NonNull
  public final TextView tvExpiresTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ShapeableImageView userIcon;

  @NonNull
  public final TextView versionTv;

  /**
   * Declared as plain View, so any widget carrying R.id.view satisfies the lookup whatever its
   * class.
   */
  @NonNull
  public final View view;

  @NonNull
  public final RelativeLayout vipLayout;

  @NonNull
  public final ImageView vipMore;

  @NonNull
  public final RelativeLayout vipRemoveAd;

  @NonNull
  public final RelativeLayout zhuxiaozhanghao;

  /**
   * Parameters are positional and several share a type (seven RelativeLayouts, four TextViews), so
   * swapping two at the call in bind still compiles but wires the wrong views.
   */
  private FragmentNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout contactService, @NonNull LinearLayout contentLayout,
      @NonNull RelativeLayout customerLayout, @NonNull TextView customerTv,
      @NonNull ImageView imgSlide, @NonNull LinearLayout loginOutLayout,
      @NonNull RelativeLayout proviceLayout, @NonNull LinearLayout toolbar,
      @NonNull ConstraintLayout topView, @NonNull RelativeLayout tuiJianLayout,
      @NonNull ImageView tuiJianSlide, @NonNull TextView tvExpiresTime, @NonNull TextView tvUserName,
      @NonNull ShapeableImageView userIcon, @NonNull TextView versionTv, @NonNull View view,
      @NonNull RelativeLayout vipLayout, @NonNull ImageView vipMore,
      @NonNull RelativeLayout vipRemoveAd, @NonNull RelativeLayout zhuxiaozhanghao) {
    // Stores references only; no view is created or changed here.
    this.rootView = rootView;
    this.contactService = contactService;
    this.contentLayout = contentLayout;
    this.customerLayout = customerLayout;
    this.customerTv = customerTv;
    this.imgSlide = imgSlide;
    this.loginOutLayout = loginOutLayout;
    this.proviceLayout = proviceLayout;
    this.toolbar = toolbar;
    this.topView = topView;
    this.tuiJianLayout = tuiJianLayout;
    this.tuiJianSlide = tuiJianSlide;
    this.tvExpiresTime = tvExpiresTime;
    this.tvUserName = tvUserName;
    this.userIcon = userIcon;
    this.versionTv = versionTv;
    this.view = view;
    this.vipLayout = vipLayout;
    this.vipMore = vipMore;
    this.vipRemoveAd = vipRemoveAd;
    this.zhuxiaozhanghao = zhuxiaozhanghao;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done afterward with addView so that root
    // stays the layout's own root view for bind.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed sequence, so when several views are missing only the first in that
    // sequence is reported; for instance customerTv is named even if versionTv is also absent.
    missingId: {
      id = R.id.contactService;
      // findViewById searches rootView and its descendants; assigning to a typed local casts the
      // result, so a view with this id but another class throws ClassCastException.
      RelativeLayout contactService = rootView.findViewById(id);
      if (contactService == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.customerLayout;
      RelativeLayout customerLayout = rootView.findViewById(id);
      if (customerLayout == null) {
        break missingId;
      }

      id = R.id.customerTv;
      TextView customerTv = rootView.findViewById(id);
      if (customerTv == null) {
        break missingId;
      }

      id = R.id.imgSlide;
      ImageView imgSlide = rootView.findViewById(id);
      if (imgSlide == null) {
        break missingId;
      }

      id = R.id.loginOutLayout;
      LinearLayout loginOutLayout = rootView.findViewById(id);
      if (loginOutLayout == null) {
        break missingId;
      }

      id = R.id.proviceLayout;
      RelativeLayout proviceLayout = rootView.findViewById(id);
      if (proviceLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topView;
      ConstraintLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tuiJianLayout;
      RelativeLayout tuiJianLayout = rootView.findViewById(id);
      if (tuiJianLayout == null) {
        break missingId;
      }

      id = R.id.tuiJianSlide;
      ImageView tuiJianSlide = rootView.findViewById(id);
      if (tuiJianSlide == null) {
        break missingId;
      }

      id = R.id.tvExpiresTime;
      TextView tvExpiresTime = rootView.findViewById(id);
      if (tvExpiresTime == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.userIcon;
      ShapeableImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.versionTv;
      TextView versionTv = rootView.findViewById(id);
      if (versionTv == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.vipLayout;
      RelativeLayout vipLayout = rootView.findViewById(id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.vipMore;
      ImageView vipMore = rootView.findViewById(id);
      if (vipMore == null) {
        break missingId;
      }

      id = R.id.vipRemoveAd;
      RelativeLayout vipRemoveAd = rootView.findViewById(id);
      if (vipRemoveAd == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twenty views were found.
      id = R.id.zhuxiaozhanghao;
      RelativeLayout zhuxiaozhanghao = rootView.findViewById(id);
      if (zhuxiaozhanghao == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly.
      return new FragmentNotificationsBinding((ConstraintLayout) rootView, contactService,
          contentLayout, customerLayout, customerTv, imgSlide, loginOutLayout, proviceLayout,
          toolbar, topView, tuiJianLayout, tuiJianSlide, tvExpiresTime, tvUserName, userIcon,
          versionTv, view, vipLayout, vipMore, vipRemoveAd, zhuxiaozhanghao);
    }
    // Reached only after a break, so id holds the first missing view's id; getResourceName turns
    // it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
