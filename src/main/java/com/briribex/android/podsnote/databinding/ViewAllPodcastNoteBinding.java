/*
 * Binds the view_all_podcast_note layout, a CardView root, to seven typed children: two
 * ShapeableImageViews, one ImageView and four TextViews. Callers either inflate through one of the
 * overloads or call bind on a view they already have. In both cases they get every field filled,
 * or a NullPointerException naming the first missing id.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.briribex.android.podsnote.R;

public final class ViewAllPodcastNoteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared as ShapeableImageView, as is the thumbnail, so a plain ImageView under either id
   * fails with a ClassCastException when bind assigns it.
   */
  @NonNull
  public final ShapeableImageView ivHomeNoteBackground;

  @NonNull
  public final ImageView ivHomeNoteMore;

  @NonNull
  public final ShapeableImageView ivHomeNoteThumbnail;

  @NonNull
  public final TextView tvHomeNoteDuration;

  @NonNull
  public final TextView tvHomeNoteLastModified;

  @NonNull
  public final TextView tvHomeNotePinCount;

  @NonNull
  public final TextView tvHomeNoteTitle;

  private ViewAllPodcastNoteBinding(@NonNull CardView rootView,
      @NonNull ShapeableImageView ivHomeNoteBackground, @NonNull ImageView ivHomeNoteMore,
      @NonNull ShapeableImageView ivHomeNoteThumbnail, @NonNull TextView tvHomeNoteDuration,
      @NonNull TextView tvHomeNoteLastModified, @NonNull TextView tvHomeNotePinCount,
      @NonNull TextView tvHomeNoteTitle) {
    this.rootView = rootView;
    this.ivHomeNoteBackground = ivHomeNoteBackground;
    this.ivHomeNoteMore = ivHomeNoteMore;
    this.ivHomeNoteThumbnail = ivHomeNoteThumbnail;
    this.tvHomeNoteDuration = tvHomeNoteDuration;
    this.tvHomeNoteLastModified = tvHomeNoteLastModified;
    this.tvHomeNotePinCount = tvHomeNotePinCount;
    this.tvHomeNoteTitle = tvHomeNoteTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAllPodcastNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAllPodcastNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_all_podcast_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAllPodcastNoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Children are checked in the written order and only the first absence is reported: if both
    // tv_homeNote_duration and tv_homeNote_title are missing, the message names only the duration
    // id.
    missingId: {
      id = R.id.iv_homeNote_background;
      ShapeableImageView ivHomeNoteBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeNoteBackground == null) {
        break missingId;
      }

      id = R.id.iv_homeNote_more;
      ImageView ivHomeNoteMore = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeNoteMore == null) {
        break missingId;
      }

      id = R.id.iv_homeNote_thumbnail;
      ShapeableImageView ivHomeNoteThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeNoteThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_homeNote_duration;
      TextView tvHomeNoteDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeNoteDuration == null) {
        break missingId;
      }

      id = R.id.tv_homeNote_lastModified;
      TextView tvHomeNoteLastModified = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeNoteLastModified == null) {
        break missingId;
      }

      id = R.id.tv_homeNote_pinCount;
      TextView tvHomeNotePinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeNotePinCount == null) {
        break missingId;
      }

      id = R.id.tv_homeNote_title;
      TextView tvHomeNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeNoteTitle == null) {
        break missingId;
      }

      // The root is cast to CardView only here, so a root of another class passes all seven
      // lookups and then throws a ClassCastException.
      return new ViewAllPodcastNoteBinding((CardView) rootView, ivHomeNoteBackground, ivHomeNoteMore,
          ivHomeNoteThumbnail, tvHomeNoteDuration, tvHomeNoteLastModified, tvHomeNotePinCount,
          tvHomeNoteTitle);
    }
    // The name comes from the root's resources in package:id/entry form, e.g.
    // "com.briribex.android.podsnote:id/tv_homeNote_pinCount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
