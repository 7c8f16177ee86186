/*
 * Holds the views of one course_item layout. inflate creates the tree and passes it to bind, which
 * finds each required child by id and fills a holder whose fields never change. A missing child
 * stops bind with a NullPointerException naming that id. Because bind also accepts an existing
 * tree, one binding can be made per inflated row and kept alongside it.
 */
package com.rallalio.hulusi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rallalio.hulusi.R;

/**
 * Each instance wraps exactly one inflated tree. Building a second binding on the same root
 * repeats all the lookups and yields a separate holder over the same views.
 */
public final class CourseItemBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so course_item must have that as its root
   * element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView courseIcon;

  @NonNull
  public final LinearLayout endLayout;

  @NonNull
  public final TextView playButton;

  @NonNull
  public final ImageView playImg;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView videoTime;

  @NonNull
  public final ImageView vipIcon;

  /**
   * Reached only from bind, after all the lookups succeed.
   */
  private CourseItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView courseIcon,
      @NonNull LinearLayout endLayout, @NonNull TextView playButton, @NonNull ImageView playImg,
      @NonNull TextView tvNumber, @NonNull TextView tvTitle, @NonNull TextView videoTime,
      @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.courseIcon = courseIcon;
    this.endLayout = endLayout;
    this.playButton = playButton;
    this.playImg = playImg;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
    this.videoTime = videoTime;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_* attributes on the root element are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params. The root is attached by addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves the block, skipping the constructor call, and falls through to the
    // error after it.
    missingId: {
      // Lookup order decides which id is reported when several are missing: courseIcon is checked
      // before endLayout, and so on.
      id = R.id.courseIcon;
      ImageView courseIcon = rootView.findViewById(id);
      if (courseIcon == null) {
        break missingId;
      }

      id = R.id.endLayout;
      LinearLayout endLayout = rootView.findViewById(id);
      if (endLayout == null) {
        break missingId;
      }

      id = R.id.playButton;
      TextView playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.playImg;
      ImageView playImg = rootView.findViewById(id);
      if (playImg == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoTime;
      TextView videoTime = rootView.findViewById(id);
      if (videoTime == null) {
        break missingId;
      }

      id = R.id.vipIcon;
      ImageView vipIcon = rootView.findViewById(id);
      if (vipIcon == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root type surfaces as ClassCastException only when all
      // the children exist.
      return new CourseItemBinding((ConstraintLayout) rootView, courseIcon, endLayout, playButton,
          playImg, tvNumber, tvTitle, videoTime, vipIcon);
    }
    // id still holds the failed lookup; for example, a missing vipIcon yields its full resource
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
