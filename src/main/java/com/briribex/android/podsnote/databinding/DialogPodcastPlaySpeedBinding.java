/*
 * Binds the playback-speed dialog layout to typed fields: a ConstraintLayout root holding five
 * CardView speed choices and one TextView title. Both inflate overloads produce the view and hand
 * it to bind, and bind can also wrap a view inflated elsewhere. Lookups run in a fixed order and
 * stop at the first missing id, so a binding is built only when all six children are present.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.android.podsnote.R;

public final class DialogPodcastPlaySpeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvSpeed08x;

  @NonNull
  public final CardView cvSpeed12x;

  @NonNull
  public final CardView cvSpeed15x;

  @NonNull
  public final CardView cvSpeed1x;

  @NonNull
  public final CardView cvSpeed2x;

  @NonNull
  public final TextView tvYoutubeShareTitle;

  private DialogPodcastPlaySpeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvSpeed08x, @NonNull CardView cvSpeed12x, @NonNull CardView cvSpeed15x,
      @NonNull CardView cvSpeed1x, @NonNull CardView cvSpeed2x,
      @NonNull TextView tvYoutubeShareTitle) {
    this.rootView = rootView;
    this.cvSpeed08x = cvSpeed08x;
    this.cvSpeed12x = cvSpeed12x;
    this.cvSpeed15x = cvSpeed15x;
    this.cvSpeed1x = cvSpeed1x;
    this.cvSpeed2x = cvSpeed2x;
    this.tvYoutubeShareTitle = tvYoutubeShareTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPodcastPlaySpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach. Without a parent, the inflater does not turn the
    // root's layout attributes into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPodcastPlaySpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent generate layout params for the
    // root while still returning the inflated root itself, which bind needs. Attachment is left to
    // the addView below, and it requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_podcast_play_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPodcastPlaySpeedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The lookups follow the constructor's parameter order, not the order of speeds: 0.8x, 1.2x,
      // 1.5x, 1x, then 2x. When several cards are missing, the exception names the first one in
      // this sequence.
      id = R.id.cv_speed_0_8x;
      CardView cvSpeed08x = ViewBindings.findChildViewById(rootView, id);
      if (cvSpeed08x == null) {
        break missingId;
      }

      id = R.id.cv_speed_1_2x;
      CardView cvSpeed12x = ViewBindings.findChildViewById(rootView, id);
      if (cvSpeed12x == null) {
        break missingId;
      }

      id = R.id.cv_speed_1_5x;
      CardView cvSpeed15x = ViewBindings.findChildViewById(rootView, id);
      if (cvSpeed15x == null) {
        break missingId;
      }

      id = R.id.cv_speed_1x;
      CardView cvSpeed1x = ViewBindings.findChildViewById(rootView, id);
      if (cvSpeed1x == null) {
        break missingId;
      }

      id = R.id.cv_speed_2x;
      CardView cvSpeed2x = ViewBindings.findChildViewById(rootView, id);
      if (cvSpeed2x == null) {
        break missingId;
      }

      id = R.id.tv_youtubeShare_title;
      TextView tvYoutubeShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeShareTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the given root is any other view
      // type, even when all six children were found.
      return new DialogPodcastPlaySpeedBinding((ConstraintLayout) rootView, cvSpeed08x, cvSpeed12x,
          cvSpeed15x, cvSpeed1x, cvSpeed2x, tvYoutubeShareTitle);
    }
    // The NullPointerException carries the resource name of the id that failed. For example, it
    // names the cv_speed_1_5x entry if that card is absent while the 0.8x and 1.2x cards exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
