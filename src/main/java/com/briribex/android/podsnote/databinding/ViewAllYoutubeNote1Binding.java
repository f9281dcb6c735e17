/*
 * Holds typed references to the nine child views of one card layout: a nested card, three images,
 * a list and four labels. Callers get an instance from inflate, which inflates the layout and
 * hands its root to bind, or from bind alone on a root they already have. bind resolves every id
 * in a fixed order and builds the object only when all of them are found. A missing view ends in a
 * NullPointerException that names its resource, and a root that is not a CardView fails the cast.
 * Every reference is final and is set once in the private constructor.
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

import com.briribex.android.podsnote.R;

public final class ViewAllYoutubeNote1Binding implements ViewBinding {
  /**
   * The layout root stays private and is reached only through getRoot, which returns it typed as a
   * CardView so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvHomeNoteThumbnail;

  @NonNull
  public final ImageView ivHomeNoteMore;

  @NonNull
  public final ImageView ivHomeNotePinCount;

  @NonNull
  public final ImageView ivHomeNoteThumbnail;

  @NonNull
  public final RecyclerView rvHomeNoteCards;

  @NonNull
  public final TextView tvHomeNoteDuration;

  @NonNull
  public final TextView tvHomeNoteLastModified;

  @NonNull
  public final TextView tvHomeNotePinCount;

  @NonNull
  public final TextView tvHomeNoteTitle;

  /**
   * Private, so each instance comes from bind, which has already checked that none of these views
   * is null.
   */
  private ViewAllYoutubeNote1Binding(@NonNull CardView rootView, @NonNull CardView cvHomeNoteThumbnail,
      @NonNull ImageView ivHomeNoteMore, @NonNull ImageView ivHomeNotePinCount,
      @NonNull ImageView ivHomeNoteThumbnail, @NonNull RecyclerView rvHomeNoteCards,
      @NonNull TextView tvHomeNoteDuration, @NonNull TextView tvHomeNoteLastModified,
      @NonNull TextView tvHomeNotePinCount, @NonNull TextView tvHomeNoteTitle) {
    this.rootView = rootView;
    this.cvHomeNoteThumbnail = cvHomeNoteThumbnail;
    this.ivHomeNoteMore = ivHomeNoteMore;
    this.ivHomeNotePinCount = ivHomeNotePinCount;
    this.ivHomeNoteThumbnail = ivHomeNoteThumbnail;
    this.rvHomeNoteCards = rvHomeNoteCards;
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
  public static ViewAllYoutubeNote1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached until the caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAllYoutubeNote1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and uses parent only to build layout params. The
    // inflater then returns the layout root itself rather than parent, which is the view bind must
    // receive; attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_all_youtube_note1, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAllYoutubeNote1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before it searches, so after a break id names exactly the view that
    // failed. For example, if only the title label is absent, the first eight lookups succeed and
    // the message names the title id.
    missingId: {
      id = R.id.cv_homeNote_thumbnail;
      CardView cvHomeNoteThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (cvHomeNoteThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_homeNote_more;
      ImageView ivHomeNoteMore = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeNoteMore == null) {
        break missingId;
      }

      id = R.id.iv_homeNote_pinCount;
      ImageView ivHomeNotePinCount = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeNotePinCount == null) {
        break missingId;
      }

      id = R.id.iv_homeNote_thumbnail;
      ImageView ivHomeNoteThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeNoteThumbnail == null) {
        break missingId;
      }

      id = R.id.rv_homeNote_cards;
      RecyclerView rvHomeNoteCards = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeNoteCards == null) {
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

      // Reached only when all nine lookups found a view. The cast throws ClassCastException if the
      // layout root is not a CardView.
      return new ViewAllYoutubeNote1Binding((CardView) rootView, cvHomeNoteThumbnail, ivHomeNoteMore,
          ivHomeNotePinCount, ivHomeNoteThumbnail, rvHomeNoteCards, tvHomeNoteDuration,
          tvHomeNoteLastModified, tvHomeNotePinCount, tvHomeNoteTitle);
    }
    // The String may share the label's name because labels and variables live in separate
    // namespaces. getResourceName turns the int id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
