/*
 * Holds typed references to the six required children of a card layout: a more icon, a
 * ShapeableImageView thumbnail and four labels. inflate builds the layout from its resource and
 * always delegates to bind. bind looks up each id in turn and builds the object only once every
 * view is present. Otherwise it throws a NullPointerException naming the first missing resource.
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

public final class ViewAllYoutubeNoteBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CardView, which is the type the cast in bind requires of the layout
   * root.
   */
  @NonNull
  private final CardView rootView;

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

  private ViewAllYoutubeNoteBinding(@NonNull CardView rootView, @NonNull ImageView ivHomeNoteMore,
      @NonNull ShapeableImageView ivHomeNoteThumbnail, @NonNull TextView tvHomeNoteDuration,
      @NonNull TextView tvHomeNoteLastModified, @NonNull TextView tvHomeNotePinCount,
      @NonNull TextView tvHomeNoteTitle) {
    this.rootView = rootView;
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
  public static ViewAllYoutubeNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment, so the caller places the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAllYoutubeNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, so bind gets the layout root rather than
    // parent. The optional attach happens in the next step.
    View root = inflater.inflate(R.layout.view_all_youtube_note, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAllYoutubeNoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are checked in the order written below. If both the thumbnail and the title were
    // absent, the message would name the thumbnail id, since it comes first.
    missingId: {
      id = R.id.iv_homeNote_more;
      ImageView ivHomeNoteMore = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeNoteMore == null) {
        break missingId;
      }

      id = R.id.iv_homeNote_thumbnail;
      // findChildViewById is generic, so the type check happens at this assignment. A view with
      // this id that is not a ShapeableImageView throws ClassCastException here, not a
      // missing-view error.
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

      // Only reached after all six lookups succeed. A root that is not a CardView fails this cast.
      return new ViewAllYoutubeNoteBinding((CardView) rootView, ivHomeNoteMore, ivHomeNoteThumbnail,
          tvHomeNoteDuration, tvHomeNoteLastModified, tvHomeNotePinCount, tvHomeNoteTitle);
    }
    // Converts the int id left by the failed step into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
