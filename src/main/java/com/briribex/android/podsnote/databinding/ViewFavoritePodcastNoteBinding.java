/*
 * Binds the favorite podcast note card layout, whose root is a CardView, to typed fields for its
 * fourteen child views. Both inflate overloads build the tree without attaching it, optionally add
 * it to a parent, and pass the root to bind. bind looks up each child by id in a fixed order and
 * calls the private constructor only after every lookup succeeds, so a returned binding never
 * holds a null field. The first id that fails to resolve ends bind with a NullPointerException
 * naming that id, and the root's CardView cast happens only at the end.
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

public final class ViewFavoritePodcastNoteBinding implements ViewBinding {
  /**
   * This field stays private and is reached through getRoot. No public field refers to the root;
   * each public field is a view found by id in bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardViewHomeNotePinCount;

  @NonNull
  public final ShapeableImageView ivHomeNoteBackground;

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

  /**
   * This field is typed as plain View, so any kind of view under this id is accepted. For the
   * typed fields, a view of the wrong class under the right id fails with ClassCastException at
   * its assignment in bind.
   */
  @NonNull
  public final View viewHomeNoteDivider;

  @NonNull
  public final EllipsisView viewHomeNoteTagEllipsis;

  private ViewFavoritePodcastNoteBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewHomeNotePinCount, @NonNull ShapeableImageView ivHomeNoteBackground,
      @NonNull ImageView ivHomeNoteMore, @NonNull ShapeableImageView ivHomeNoteThumbnail,
      @NonNull RecyclerView rvHomeNoteCards, @NonNull RecyclerView rvHomeNoteLabels,
      @NonNull TextView tvHomeNoteDuration, @NonNull TextView tvHomeNoteEmptyCard,
      @NonNull TextView tvHomeNoteLastModified, @NonNull TextView tvHomeNotePinCount,
      @NonNull TextView tvHomeNoteTitle, @NonNull EllipsisView viewHomeNoteCardEllipsis,
      @NonNull View viewHomeNoteDivider, @NonNull EllipsisView viewHomeNoteTagEllipsis) {
    this.rootView = rootView;
    this.cardViewHomeNotePinCount = cardViewHomeNotePinCount;
    this.ivHomeNoteBackground = ivHomeNoteBackground;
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

  @NonNull
  public static ViewFavoritePodcastNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false means the card gets no layout params from a parent. A container
    // supplies default params when the card is later added to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFavoritePodcastNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the card root rather than the parent, which is
    // what bind and its CardView cast need. Attaching, when requested, is done by addView next and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_favorite_podcast_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFavoritePodcastNoteBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.cardView_homeNote_pinCount;
      // Each lookup first reassigns id, so after a break id holds exactly the id that failed.
      // Lookups run from the pin-count card to the tag ellipsis, in the order shown.
      CardView cardViewHomeNotePinCount = ViewBindings.findChildViewById(rootView, id);
      if (cardViewHomeNotePinCount == null) {
        break missingId;
      }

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
      // This uses the same generic lookup as the other views; the result is cast to EllipsisView
      // on assignment, so another view class under this id fails with ClassCastException.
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

      // The CardView cast runs only after all fourteen children are found. A root of another type
      // therefore surfaces as ClassCastException only when the children are all present.
      return new ViewFavoritePodcastNoteBinding((CardView) rootView, cardViewHomeNotePinCount,
          ivHomeNoteBackground, ivHomeNoteMore, ivHomeNoteThumbnail, rvHomeNoteCards,
          rvHomeNoteLabels, tvHomeNoteDuration, tvHomeNoteEmptyCard, tvHomeNoteLastModified,
          tvHomeNotePinCount, tvHomeNoteTitle, viewHomeNoteCardEllipsis, viewHomeNoteDivider,
          viewHomeNoteTagEllipsis);
    }
    // For example, if every view but the divider is present, id holds R.id.view_homeNote_divider
    // at the break. getResourceName then gives its package:type/entry name, which ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
