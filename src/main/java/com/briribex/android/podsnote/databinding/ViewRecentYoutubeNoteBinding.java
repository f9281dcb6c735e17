/*
 * Binds the view_recent_youtube_note layout: a CardView root with eight children, including a
 * RecyclerView, a ShapeableImageView and an EllipsisView. inflate builds the tree and forwards the
 * root to bind, which can also be used on an existing view of this layout. bind checks each child
 * by id in field order and throws a NullPointerException naming the first missing one. Only when
 * all eight are found does it create the binding. It uses the same ids as
 * ViewRecentPodcastNoteBinding plus tv_homeNote_duration.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.briribex.android.podsnote.R;
import com.briribex.android.podsnote.screen.widget.EllipsisView;

public final class ViewRecentYoutubeNoteBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it as a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivHomeNoteMore;

  @NonNull
  public final ShapeableImageView ivHomeNoteThumbnail;

  /**
   * Held only as a reference; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView rvHomeNoteLabels;

  /**
   * The one field with no counterpart in ViewRecentPodcastNoteBinding. It is looked up between the
   * labels list and the last-modified text.
   */
  @NonNull
  public final TextView tvHomeNoteDuration;

  @NonNull
  public final TextView tvHomeNoteLastModified;

  @NonNull
  public final TextView tvHomeNotePinCount;

  @NonNull
  public final TextView tvHomeNoteTitle;

  @NonNull
  public final EllipsisView viewHomeNoteTagEllipsis;

  /**
   * Private so instances come only from bind, after all eight views were found.
   */
  private ViewRecentYoutubeNoteBinding(@NonNull CardView rootView, @NonNull ImageView ivHomeNoteMore,
      @NonNull ShapeableImageView ivHomeNoteThumbnail, @NonNull RecyclerView rvHomeNoteLabels,
      @NonNull TextView tvHomeNoteDuration, @NonNull TextView tvHomeNoteLastModified,
      @NonNull TextView tvHomeNotePinCount, @NonNull TextView tvHomeNoteTitle,
      @NonNull EllipsisView viewHomeNoteTagEllipsis) {
    this.rootView = rootView;
    this.ivHomeNoteMore = ivHomeNoteMore;
    this.ivHomeNoteThumbnail = ivHomeNoteThumbnail;
    this.rvHomeNoteLabels = rvHomeNoteLabels;
    this.tvHomeNoteDuration = tvHomeNoteDuration;
    this.tvHomeNoteLastModified = tvHomeNoteLastModified;
    this.tvHomeNotePinCount = tvHomeNotePinCount;
    this.tvHomeNoteTitle = tvHomeNoteTitle;
    this.viewHomeNoteTagEllipsis = viewHomeNoteTagEllipsis;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecentYoutubeNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned detached, with no
    // LayoutParams taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecentYoutubeNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's LayoutParams. Attaching is always
    // false here and done in the next step if asked, so root is the card itself.
    View root = inflater.inflate(R.layout.view_recent_youtube_note, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecentYoutubeNoteBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which names it in the error below.
    int id;
    // Example: if tv_homeNote_duration is missing, the first three lookups pass, the fourth breaks
    // out with id set to R.id.tv_homeNote_duration, and the last four are never tried.
    missingId: {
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

      id = R.id.rv_homeNote_labels;
      RecyclerView rvHomeNoteLabels = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeNoteLabels == null) {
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

      id = R.id.view_homeNote_tagEllipsis;
      EllipsisView viewHomeNoteTagEllipsis = ViewBindings.findChildViewById(rootView, id);
      if (viewHomeNoteTagEllipsis == null) {
        break missingId;
      }

      // Casts to CardView; if the root is some other type, a ClassCastException is thrown even
      // though every child was found.
      return new ViewRecentYoutubeNoteBinding((CardView) rootView, ivHomeNoteMore,
          ivHomeNoteThumbnail, rvHomeNoteLabels, tvHomeNoteDuration, tvHomeNoteLastModified,
          tvHomeNotePinCount, tvHomeNoteTitle, viewHomeNoteTagEllipsis);
    }
    // Turns the int id still held from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
