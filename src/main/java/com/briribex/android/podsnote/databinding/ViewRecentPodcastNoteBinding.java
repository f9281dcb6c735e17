/*
 * Binds the view_recent_podcast_note layout: a CardView root with seven children, including a
 * RecyclerView, a ShapeableImageView and an EllipsisView. inflate creates the tree and hands its
 * root to bind, and bind can also be called on a view already inflated from this layout. bind
 * finds each child by id in a fixed order and builds the binding only if all seven exist. The
 * first missing id ends the search and is reported by resource name in a NullPointerException. Its
 * ids match those of ViewRecentYoutubeNoteBinding, which looks up one more.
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

public final class ViewRecentPodcastNoteBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivHomeNoteMore;

  @NonNull
  public final ShapeableImageView ivHomeNoteThumbnail;

  /**
   * Only the RecyclerView reference is held here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvHomeNoteLabels;

  @NonNull
  public final TextView tvHomeNoteLastModified;

  @NonNull
  public final TextView tvHomeNotePinCount;

  @NonNull
  public final TextView tvHomeNoteTitle;

  @NonNull
  public final EllipsisView viewHomeNoteTagEllipsis;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ViewRecentPodcastNoteBinding(@NonNull CardView rootView, @NonNull ImageView ivHomeNoteMore,
      @NonNull ShapeableImageView ivHomeNoteThumbnail, @NonNull RecyclerView rvHomeNoteLabels,
      @NonNull TextView tvHomeNoteLastModified, @NonNull TextView tvHomeNotePinCount,
      @NonNull TextView tvHomeNoteTitle, @NonNull EllipsisView viewHomeNoteTagEllipsis) {
    this.rootView = rootView;
    this.ivHomeNoteMore = ivHomeNoteMore;
    this.ivHomeNoteThumbnail = ivHomeNoteThumbnail;
    this.rvHomeNoteLabels = rvHomeNoteLabels;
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
  public static ViewRecentPodcastNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the card comes back unattached and gets no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecentPodcastNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for LayoutParams. Attaching is always false here and
    // done below if requested, so root is the card, not parent.
    View root = inflater.inflate(R.layout.view_recent_podcast_note, parent, false);
    // With attachToParent true, parent must be non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecentPodcastNoteBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which names it in the error below.
    int id;
    // Example: a layout lacking only view_homeNote_tagEllipsis passes six checks and breaks out on
    // the seventh, leaving id set to R.id.view_homeNote_tagEllipsis for the message below.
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

      // Casts the root to CardView; a root of another type throws ClassCastException after all
      // lookups passed.
      return new ViewRecentPodcastNoteBinding((CardView) rootView, ivHomeNoteMore,
          ivHomeNoteThumbnail, rvHomeNoteLabels, tvHomeNoteLastModified, tvHomeNotePinCount,
          tvHomeNoteTitle, viewHomeNoteTagEllipsis);
    }
    // getResourceName maps the int id back to its package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
