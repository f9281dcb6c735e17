/*
 * Binds view_podcast_controller, a ConstraintLayout holding four image views, a seek bar and five
 * text views, and exposes each as a final non-null field. Both inflate overloads inflate the
 * layout and delegate to bind, which can also wrap an already inflated tree. bind looks up all ten
 * children by ID and creates the binding only if every one exists. The fields keep referring to
 * the views found at bind time for the life of the instance.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.android.podsnote.R;

public final class ViewPodcastControllerBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as the ConstraintLayout that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPodcastControllerBackwrad;

  @NonNull
  public final ImageView ivPodcastControllerForward;

  @NonNull
  public final ImageView ivPodcastControllerPlay;

  @NonNull
  public final ImageView ivPodcastControllerThumbnail;

  @NonNull
  public final SeekBar seekBarPodcastController;

  @NonNull
  public final TextView tvPodcastControllerAuthor;

  @NonNull
  public final TextView tvPodcastControllerBy;

  @NonNull
  public final TextView tvPodcastControllerCurrentTime;

  @NonNull
  public final TextView tvPodcastControllerEndTime;

  @NonNull
  public final TextView tvPodcastControllerTitle;

  /**
   * Private; the eleven parameters are assigned in order. Since several share a type, a swapped
   * argument in bind would compile and point a field at the wrong view.
   */
  private ViewPodcastControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPodcastControllerBackwrad,
      @NonNull ImageView ivPodcastControllerForward, @NonNull ImageView ivPodcastControllerPlay,
      @NonNull ImageView ivPodcastControllerThumbnail,
      @NonNull SeekBar seekBarPodcastController, @NonNull TextView tvPodcastControllerAuthor,
      @NonNull TextView tvPodcastControllerBy, @NonNull TextView tvPodcastControllerCurrentTime,
      @NonNull TextView tvPodcastControllerEndTime, @NonNull TextView tvPodcastControllerTitle) {
    this.rootView = rootView;
    this.ivPodcastControllerBackwrad = ivPodcastControllerBackwrad;
    this.ivPodcastControllerForward = ivPodcastControllerForward;
    this.ivPodcastControllerPlay = ivPodcastControllerPlay;
    this.ivPodcastControllerThumbnail = ivPodcastControllerThumbnail;
    this.seekBarPodcastController = seekBarPodcastController;
    this.tvPodcastControllerAuthor = tvPodcastControllerAuthor;
    this.tvPodcastControllerBy = tvPodcastControllerBy;
    this.tvPodcastControllerCurrentTime = tvPodcastControllerCurrentTime;
    this.tvPodcastControllerEndTime = tvPodcastControllerEndTime;
    this.tvPodcastControllerTitle = tvPodcastControllerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPodcastControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes have no parent to become layout parameters,
    // and the caller must place getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPodcastControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value the controller root rather than the parent.
    // Attaching with attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_podcast_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPodcastControllerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // Ten lookups run in a fixed order, and the first null ends the block. For example, if only
    // the seek bar and the end time text are absent, id stops at R.id.seekBar_podcastController
    // and the later lookups do not run, so only that view is reported.
    missingId: {
      id = R.id.iv_podcastController_backwrad;
      ImageView ivPodcastControllerBackwrad = ViewBindings.findChildViewById(rootView, id);
      if (ivPodcastControllerBackwrad == null) {
        break missingId;
      }

      id = R.id.iv_podcastController_forward;
      ImageView ivPodcastControllerForward = ViewBindings.findChildViewById(rootView, id);
      if (ivPodcastControllerForward == null) {
        break missingId;
      }

      id = R.id.iv_podcastController_play;
      ImageView ivPodcastControllerPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPodcastControllerPlay == null) {
        break missingId;
      }

      id = R.id.iv_podcastController_thumbnail;
      ImageView ivPodcastControllerThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivPodcastControllerThumbnail == null) {
        break missingId;
      }

      id = R.id.seekBar_podcastController;
      SeekBar seekBarPodcastController = ViewBindings.findChildViewById(rootView, id);
      if (seekBarPodcastController == null) {
        break missingId;
      }

      id = R.id.tv_podcastController_author;
      TextView tvPodcastControllerAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastControllerAuthor == null) {
        break missingId;
      }

      id = R.id.tv_podcastController_by;
      TextView tvPodcastControllerBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastControllerBy == null) {
        break missingId;
      }

      id = R.id.tv_podcastController_currentTime;
      TextView tvPodcastControllerCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastControllerCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_podcastController_endTime;
      TextView tvPodcastControllerEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastControllerEndTime == null) {
        break missingId;
      }

      id = R.id.tv_podcastController_title;
      TextView tvPodcastControllerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastControllerTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root view is a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new ViewPodcastControllerBinding((ConstraintLayout) rootView,
          ivPodcastControllerBackwrad, ivPodcastControllerForward, ivPodcastControllerPlay,
          ivPodcastControllerThumbnail, seekBarPodcastController, tvPodcastControllerAuthor,
          tvPodcastControllerBy, tvPodcastControllerCurrentTime, tvPodcastControllerEndTime,
          tvPodcastControllerTitle);
    }
    // Resolves the ID to its full resource name, for example one ending in
    // id/seekBar_podcastController in the case above, and throws NullPointerException with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
