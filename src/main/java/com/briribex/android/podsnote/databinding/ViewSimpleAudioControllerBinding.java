/*
 * Binds the view_simple_audio_controller layout, a ConstraintLayout root holding a play image, a
 * thumbnail drawn with the Material ShapeableImageView, a progress bar, and time and title text
 * views. inflate builds the tree and calls bind, which finds the five children in a fixed order
 * and passes them to the private constructor. If any child is missing, bind throws, so callers
 * never receive a binding with a null field.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.briribex.android.podsnote.R;

public final class ViewSimpleAudioControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSimpleControllerPlay;

  /**
   * The Material ShapeableImageView type is kept here, so callers can use its shaping API directly
   * without casting.
   */
  @NonNull
  public final ShapeableImageView ivSimpleControllerThumbnail;

  @NonNull
  public final ProgressBar pbSimpleControllerProgress;

  @NonNull
  public final TextView tvSimpleControllerTime;

  @NonNull
  public final TextView tvSimpleControllerTitle;

  private ViewSimpleAudioControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSimpleControllerPlay,
      @NonNull ShapeableImageView ivSimpleControllerThumbnail,
      @NonNull ProgressBar pbSimpleControllerProgress, @NonNull TextView tvSimpleControllerTime,
      @NonNull TextView tvSimpleControllerTitle) {
    this.rootView = rootView;
    this.ivSimpleControllerPlay = ivSimpleControllerPlay;
    this.ivSimpleControllerThumbnail = ivSimpleControllerThumbnail;
    this.pbSimpleControllerProgress = pbSimpleControllerProgress;
    this.tvSimpleControllerTime = tvSimpleControllerTime;
    this.tvSimpleControllerTitle = tvSimpleControllerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimpleAudioControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimpleAudioControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent. The addView below attaches it only on request, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_simple_audio_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimpleAudioControllerBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked as play, thumbnail, progress, time, then title, and id is reassigned
    // before each search. For example, a layout missing both the time and title views breaks at
    // the fourth check and reports tv_simpleController_time.
    missingId: {
      id = R.id.iv_simpleController_play;
      ImageView ivSimpleControllerPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivSimpleControllerPlay == null) {
        break missingId;
      }

      id = R.id.iv_simpleController_thumbnail;
      // The result is assigned to a ShapeableImageView, so the view with this id must be of that
      // type. A different view class fails at this assignment rather than at the null check.
      ShapeableImageView ivSimpleControllerThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivSimpleControllerThumbnail == null) {
        break missingId;
      }

      id = R.id.pb_simpleController_progress;
      ProgressBar pbSimpleControllerProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbSimpleControllerProgress == null) {
        break missingId;
      }

      id = R.id.tv_simpleController_time;
      TextView tvSimpleControllerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleControllerTime == null) {
        break missingId;
      }

      id = R.id.tv_simpleController_title;
      TextView tvSimpleControllerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleControllerTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all five lookups succeed, so a missing child is
      // reported before any root type mismatch.
      return new ViewSimpleAudioControllerBinding((ConstraintLayout) rootView,
          ivSimpleControllerPlay, ivSimpleControllerThumbnail, pbSimpleControllerProgress,
          tvSimpleControllerTime, tvSimpleControllerTitle);
    }
    // Converts the id of the failed lookup into its resource name so the exception identifies
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
