/*
 * Wraps the view_transcribe_preivew layout and holds typed references to its pin and play icons,
 * its start and end time labels, and five plain views named background, bar, blank, cursor and
 * progress. The inflate methods build the view tree from that layout and pass it to bind. bind
 * looks up each child by id in a fixed order and builds the holder only if all nine are found.
 * Callers then use the public fields or getRoot instead of searching the tree again. bind also
 * works on a view inflated elsewhere, as long as its root is a ConstraintLayout.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.android.podsnote.R;

public final class ViewTranscribePreivewBinding implements ViewBinding {
  /**
   * The layout's root is private and is reached through getRoot, which returns it as the
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTranscribePin;

  @NonNull
  public final ImageView ivTranscribePlay;

  @NonNull
  public final TextView tvTranscribeEndTime;

  @NonNull
  public final TextView tvTranscribeStartTime;

  @NonNull
  public final View viewTranscribeBackground;

  @NonNull
  public final View viewTranscribeBar;

  @NonNull
  public final View viewTranscribeBlank;

  @NonNull
  public final View viewTranscribeCursor;

  @NonNull
  public final View viewTranscribeProgress;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked that
   * each argument is non-null.
   */
  private ViewTranscribePreivewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTranscribePin, @NonNull ImageView ivTranscribePlay,
      @NonNull TextView tvTranscribeEndTime, @NonNull TextView tvTranscribeStartTime,
      @NonNull View viewTranscribeBackground, @NonNull View viewTranscribeBar,
      @NonNull View viewTranscribeBlank, @NonNull View viewTranscribeCursor,
      @NonNull View viewTranscribeProgress) {
    this.rootView = rootView;
    this.ivTranscribePin = ivTranscribePin;
    this.ivTranscribePlay = ivTranscribePlay;
    this.tvTranscribeEndTime = tvTranscribeEndTime;
    this.tvTranscribeStartTime = tvTranscribeStartTime;
    this.viewTranscribeBackground = viewTranscribeBackground;
    this.viewTranscribeBar = viewTranscribeBar;
    this.viewTranscribeBlank = viewTranscribeBlank;
    this.viewTranscribeCursor = viewTranscribeCursor;
    this.viewTranscribeProgress = viewTranscribeProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTranscribePreivewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is left detached and its root layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTranscribePreivewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent, which
    // bind needs. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.view_transcribe_preivew, parent, false);
    if (attachToParent) {
      // The parent is nullable, but passing attachToParent as true with a null parent throws
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTranscribePreivewBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this block to the error path below. Reaching the return
    // means that all nine views exist.
    missingId: {
      id = R.id.iv_transcribe_pin;
      // findChildViewById searches below rootView for the id and returns null if it is absent,
      // which is the only case the checks handle.
      ImageView ivTranscribePin = ViewBindings.findChildViewById(rootView, id);
      if (ivTranscribePin == null) {
        break missingId;
      }

      id = R.id.iv_transcribe_play;
      ImageView ivTranscribePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivTranscribePlay == null) {
        break missingId;
      }

      id = R.id.tv_transcribe_endTime;
      TextView tvTranscribeEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTranscribeEndTime == null) {
        break missingId;
      }

      id = R.id.tv_transcribe_startTime;
      TextView tvTranscribeStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTranscribeStartTime == null) {
        break missingId;
      }

      id = R.id.view_transcribe_background;
      View viewTranscribeBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewTranscribeBackground == null) {
        break missingId;
      }

      id = R.id.view_transcribe_bar;
      View viewTranscribeBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTranscribeBar == null) {
        break missingId;
      }

      id = R.id.view_transcribe_blank;
      View viewTranscribeBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewTranscribeBlank == null) {
        break missingId;
      }

      id = R.id.view_transcribe_cursor;
      View viewTranscribeCursor = ViewBindings.findChildViewById(rootView, id);
      if (viewTranscribeCursor == null) {
        break missingId;
      }

      id = R.id.view_transcribe_progress;
      View viewTranscribeProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewTranscribeProgress == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException rather than the
      // missing-view error.
      return new ViewTranscribePreivewBinding((ConstraintLayout) rootView, ivTranscribePin,
          ivTranscribePlay, tvTranscribeEndTime, tvTranscribeStartTime, viewTranscribeBackground,
          viewTranscribeBar, viewTranscribeBlank, viewTranscribeCursor, viewTranscribeProgress);
    }
    // If only the cursor is missing, id is R.id.view_transcribe_cursor, and the message carries
    // its full "package:id/view_transcribe_cursor" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
