/*
 * Holds typed references to the views of the view_favorite_youtube_note layout, whose root is a
 * CardView. Callers get an instance from inflate, which builds the view tree and hands its root to
 * bind, or from bind directly on a tree inflated elsewhere. bind looks up thirteen child views by
 * id in a fixed order. It passes them all to the private constructor, or throws on the first one
 * it cannot find. After bind returns, every field points into the tree that getRoot returns, so
 * the binding is only useful while that tree is.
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

public final class ViewFavoriteYoutubeNoteBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, kept under its CardView type and exposed only through
   * getRoot.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each public field is set once by the constructor and is never null once bind returns, because
   * bind throws rather than build a binding with a missing view.
   */
  @NonNull
  public final CardView cardViewHomeNotePinCount;

  @NonNull
  public final ImageView ivHomeNoteMore;

  @NonNull
  public final ShapeableImageView ivHomeNoteThumbnail;

  @NonNull
  public final RecyclerView rvHomeNoteCards;

  @NonNull
  public final RecyclerView rvHomeNoteLabels;

  @NonNull
  public final TextView tvHomeNoteDuration;

  @NonNull
  public final TextView tvHomeNoteEmptyCard;

  @NonNull
  public final TextView tvHomeNoteLastModified;

  @NonNull
  public final TextView tvHomeNotePinCount;

  @NonNull
  public final TextView tvHomeNoteTitle;

  @NonNull
  public final EllipsisView viewHomeNoteCardEllipsis;

  @NonNull
  public final View viewHomeNoteDivider;

  @NonNull
  public final EllipsisView viewHomeNoteTagEllipsis;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private ViewFavoriteYoutubeNoteBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewHomeNotePinCount, @NonNull ImageView ivHomeNoteMore,
      @NonNull ShapeableImageView ivHomeNoteThumbnail, @NonNull RecyclerView rvHomeNoteCards,
      @NonNull RecyclerView rvHomeNoteLabels, @NonNull TextView tvHomeNoteDuration,
      @NonNull TextView tvHomeNoteEmptyCard, @NonNull TextView tvHomeNoteLastModified,
      @NonNull TextView tvHomeNotePinCount, @NonNull TextView tvHomeNoteTitle,
      @NonNull EllipsisView viewHomeNoteCardEllipsis, @NonNull View viewHomeNoteDivider,
      @NonNull EllipsisView viewHomeNoteTagEllipsis) {
    this.rootView = rootView;
    this.cardViewHomeNotePinCount = cardViewHomeNotePinCount;
    this.ivHomeNoteMore = ivHomeNoteMore;
    this.ivHomeNoteThumbnail = ivHomeNoteThumbnail;
    this.rvHomeNoteCards = rvHomeNoteCards;
    this.rvHomeNoteLabels = rvHomeNoteLabels;
    this.tvHomeNoteDuration = tvHomeNoteDuration;
    this.tvHomeNoteEmptyCard = tvHomeNoteEmptyCard;
    this.tvHomeNoteLastModified = tvHomeNoteLastModified;
    this.tvHomeNotePinCount = tvHomeNotePinCount;
    this.tvHomeNoteTitle = tvHomeNoteTitle;
    this.viewHomeNoteCardEllipsis = viewHomeNoteCardEllipsis;
    this.viewHomeNoteDivider = viewHomeNoteDivider;
    this.viewHomeNoteTagEllipsis = viewHomeNoteTagEllipsis;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater turns no layout_ attributes on the root into layout
   * params; the caller must size and place the view itself.
   */
  @NonNull
  public static ViewFavoriteYoutubeNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFavoriteYoutubeNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the call returns the layout's own root rather than
    // the parent. A non-null parent still lets the inflater build layout params for the root, and
    // attachment, when asked for, is done by hand just below.
    View root = inflater.inflate(R.layout.view_favorite_youtube_note, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it; the view
    // is attached before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree inflated from this layout; the root must be a CardView for the cast in the
   * final constructor call to succeed.
   */
  @NonNull
  public static ViewFavoriteYoutubeNoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labeled block acts as a single exit: every null check breaks out of it, and getting to
    // its end means all thirteen views were found and the method returns from inside. Example: if
    // both iv_homeNote_more and tv_homeNote_title are absent, id still holds R.id.iv_homeNote_more
    // at the break, so only that name is reported and the later lookups never run.
    missingId: {
      id = R.id.cardView_homeNote_pinCount;
      CardView cardViewHomeNotePinCount = ViewBindings.findChildViewById(rootView, id);
      if (cardViewHomeNotePinCount == null) {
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

      id = R.id.rv_homeNote_cards;
      RecyclerView rvHomeNoteCards = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeNoteCards == null) {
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

      id = R.id.tv_homeNote_emptyCard;
      TextView tvHomeNoteEmptyCard = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeNoteEmptyCard == null) {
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

      id = R.id.view_homeNote_cardEllipsis;
      EllipsisView viewHomeNoteCardEllipsis = ViewBindings.findChildViewById(rootView, id);
      if (viewHomeNoteCardEllipsis == null) {
        break missingId;
      }

      id = R.id.view_homeNote_divider;
      View viewHomeNoteDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewHomeNoteDivider == null) {
        break missingId;
      }

      id = R.id.view_homeNote_tagEllipsis;
      EllipsisView viewHomeNoteTagEllipsis = ViewBindings.findChildViewById(rootView, id);
      if (viewHomeNoteTagEllipsis == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. findChildViewById searches the root's
      // descendants and never checks the root's own type, so a root that is not a CardView fails
      // here with ClassCastException.
      return new ViewFavoriteYoutubeNoteBinding((CardView) rootView, cardViewHomeNotePinCount,
          ivHomeNoteMore, ivHomeNoteThumbnail, rvHomeNoteCards, rvHomeNoteLabels,
          tvHomeNoteDuration, tvHomeNoteEmptyCard, tvHomeNoteLastModified, tvHomeNotePinCount,
          tvHomeNoteTitle, viewHomeNoteCardEllipsis, viewHomeNoteDivider, viewHomeNoteTagEllipsis);
    }
    // Code after the block runs only after a break, so id is the first missing view's id in lookup
    // order; getResourceName turns it into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying that resource name, never as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
