/*
 * Binds the view_search_note layout, a CardView root containing a nested thumbnail CardView, a
 * thumbnail image and three text views for duration, last-modified time and title. inflate creates
 * the tree and passes it to bind, which finds the five children by id in a fixed order. bind
 * returns a binding only when all five are present and otherwise throws. The nested
 * cvSearchNoteThumbnail is a child found by id and is a separate object from the root held in
 * rootView.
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

import com.briribex.android.podsnote.R;

public final class ViewSearchNoteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvSearchNoteThumbnail;

  @NonNull
  public final ImageView ivSearchNoteThumbnail;

  @NonNull
  public final TextView tvHomeNoteDuration;

  @NonNull
  public final TextView tvSearchNoteLastModified;

  @NonNull
  public final TextView tvSearchNoteTitle;

  private ViewSearchNoteBinding(@NonNull CardView rootView,
      @NonNull CardView cvSearchNoteThumbnail, @NonNull ImageView ivSearchNoteThumbnail,
      @NonNull TextView tvHomeNoteDuration, @NonNull TextView tvSearchNoteLastModified,
      @NonNull TextView tvSearchNoteTitle) {
    this.rootView = rootView;
    this.cvSearchNoteThumbnail = cvSearchNoteThumbnail;
    this.ivSearchNoteThumbnail = ivSearchNoteThumbnail;
    this.tvHomeNoteDuration = tvHomeNoteDuration;
    this.tvSearchNoteLastModified = tvSearchNoteLastModified;
    this.tvSearchNoteTitle = tvSearchNoteTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params. Attachment is done by the
    // addView below, so a true attachToParent must come with a non-null parent.
    View root = inflater.inflate(R.layout.view_search_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchNoteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order thumbnail card, thumbnail image, duration, last modified, title,
    // and id is updated before each one. For example, if only the title view is absent, the first
    // four checks pass, the fifth breaks, and id equals tv_searchNote_title.
    missingId: {
      id = R.id.cv_searchNote_thumbnail;
      CardView cvSearchNoteThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (cvSearchNoteThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_searchNote_thumbnail;
      ImageView ivSearchNoteThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchNoteThumbnail == null) {
        break missingId;
      }

      // The duration field is named tvHomeNoteDuration and is looked up with the
      // tv_homeNote_duration id, not an id from the searchNote group.
      id = R.id.tv_homeNote_duration;
      TextView tvHomeNoteDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeNoteDuration == null) {
        break missingId;
      }

      id = R.id.tv_searchNote_lastModified;
      TextView tvSearchNoteLastModified = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchNoteLastModified == null) {
        break missingId;
      }

      id = R.id.tv_searchNote_title;
      TextView tvSearchNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchNoteTitle == null) {
        break missingId;
      }

      // The root is cast to CardView only once every child has been found, so a missing child is
      // reported before any ClassCastException from the root.
      return new ViewSearchNoteBinding((CardView) rootView, cvSearchNoteThumbnail,
          ivSearchNoteThumbnail, tvHomeNoteDuration, tvSearchNoteLastModified, tvSearchNoteTitle);
    }
    // Reached only through a break. getResourceName maps the failed numeric id to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
