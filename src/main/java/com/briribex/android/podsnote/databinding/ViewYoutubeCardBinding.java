/*
 * Wraps the YouTube card layout, a CardView root holding two editable text fields, two icons, a
 * shaped thumbnail, a progress bar, two text views, a MotionLayout container and a plain marker
 * view, in an object with one typed final field per child. Both inflate overloads funnel into
 * bind, which finds the ten children by id in a fixed order and builds the binding only after
 * every one is present. It shares its field names and ids with the collapse and expand card
 * bindings; only the layout it inflates and the MotionLayout type of viewGroupYoutubeCard set it
 * apart.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.briribex.android.podsnote.R;

public final class ViewYoutubeCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText etYoutubeCardCardName;

  @NonNull
  public final EditText etYoutubeCardNote;

  @NonNull
  public final ImageView ivYoutubeCardArrow;

  @NonNull
  public final ImageView ivYoutubeCardDelete;

  @NonNull
  public final ShapeableImageView ivYoutubeCardThumbnail;

  @NonNull
  public final ProgressBar pbYoutubeCard;

  @NonNull
  public final TextView tvYoutubeCardLeftWord;

  @NonNull
  public final TextView tvYoutubeCardPinTime;

  /**
   * Typed as MotionLayout, so the view with this id in this layout must be a MotionLayout; code
   * written against the collapse or expand bindings, where the same field is a ConstraintLayout,
   * cannot take this field's type interchangeably.
   */
  @NonNull
  public final MotionLayout viewGroupYoutubeCard;

  @NonNull
  public final View viewYoutubeCardHasNote;

  /**
   * Private, so instances come only from bind, which passes ten children it has already checked
   * for null.
   */
  private ViewYoutubeCardBinding(@NonNull CardView rootView,
      @NonNull EditText etYoutubeCardCardName, @NonNull EditText etYoutubeCardNote,
      @NonNull ImageView ivYoutubeCardArrow, @NonNull ImageView ivYoutubeCardDelete,
      @NonNull ShapeableImageView ivYoutubeCardThumbnail, @NonNull ProgressBar pbYoutubeCard,
      @NonNull TextView tvYoutubeCardLeftWord, @NonNull TextView tvYoutubeCardPinTime,
      @NonNull MotionLayout viewGroupYoutubeCard, @NonNull View viewYoutubeCardHasNote) {
    this.rootView = rootView;
    this.etYoutubeCardCardName = etYoutubeCardCardName;
    this.etYoutubeCardNote = etYoutubeCardNote;
    this.ivYoutubeCardArrow = ivYoutubeCardArrow;
    this.ivYoutubeCardDelete = ivYoutubeCardDelete;
    this.ivYoutubeCardThumbnail = ivYoutubeCardThumbnail;
    this.pbYoutubeCard = pbYoutubeCard;
    this.tvYoutubeCardLeftWord = tvYoutubeCardLeftWord;
    this.tvYoutubeCardPinTime = tvYoutubeCardPinTime;
    this.viewGroupYoutubeCard = viewGroupYoutubeCard;
    this.viewYoutubeCardHasNote = viewYoutubeCardHasNote;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewYoutubeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent, and its layout_ attributes are not resolved against any
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewYoutubeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater generate layout params for parent's
    // type while keeping control of when the root is added; a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.view_youtube_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any bind failure surfaces after the root may already sit in parent, so a caller that catches
    // the exception may still need to remove it.
    return bind(root);
  }

  @NonNull
  public static ViewYoutubeCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks straight to the throw below, skipping the return; the lookups run in
    // declaration order, so if both pb_youtubeCard and view_youtubeCard_hasNote were absent, only
    // pb_youtubeCard would be named.
    missingId: {
      id = R.id.et_youtubeCard_cardName;
      EditText etYoutubeCardCardName = ViewBindings.findChildViewById(rootView, id);
      if (etYoutubeCardCardName == null) {
        break missingId;
      }

      id = R.id.et_youtubeCard_note;
      EditText etYoutubeCardNote = ViewBindings.findChildViewById(rootView, id);
      if (etYoutubeCardNote == null) {
        break missingId;
      }

      id = R.id.iv_youtubeCard_arrow;
      ImageView ivYoutubeCardArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutubeCardArrow == null) {
        break missingId;
      }

      id = R.id.iv_youtubeCard_delete;
      ImageView ivYoutubeCardDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutubeCardDelete == null) {
        break missingId;
      }

      id = R.id.iv_youtubeCard_thumbnail;
      ShapeableImageView ivYoutubeCardThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutubeCardThumbnail == null) {
        break missingId;
      }

      id = R.id.pb_youtubeCard;
      ProgressBar pbYoutubeCard = ViewBindings.findChildViewById(rootView, id);
      if (pbYoutubeCard == null) {
        break missingId;
      }

      id = R.id.tv_youtubeCard_leftWord;
      TextView tvYoutubeCardLeftWord = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeCardLeftWord == null) {
        break missingId;
      }

      id = R.id.tv_youtubeCard_pinTime;
      TextView tvYoutubeCardPinTime = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeCardPinTime == null) {
        break missingId;
      }

      id = R.id.viewGroup_youtubeCard;
      // The lookup's generic return type is inferred from this declaration, so a view with this id
      // that is not a MotionLayout throws ClassCastException rather than taking the missing-view
      // path.
      MotionLayout viewGroupYoutubeCard = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupYoutubeCard == null) {
        break missingId;
      }

      id = R.id.view_youtubeCard_hasNote;
      View viewYoutubeCardHasNote = ViewBindings.findChildViewById(rootView, id);
      if (viewYoutubeCardHasNote == null) {
        break missingId;
      }

      // The cast requires a CardView root; it runs only after all ten lookups succeed.
      return new ViewYoutubeCardBinding((CardView) rootView, etYoutubeCardCardName,
          etYoutubeCardNote, ivYoutubeCardArrow, ivYoutubeCardDelete, ivYoutubeCardThumbnail,
          pbYoutubeCard, tvYoutubeCardLeftWord, tvYoutubeCardPinTime, viewGroupYoutubeCard,
          viewYoutubeCardHasNote);
    }
    // The name comes back as package:type/entry, so an absent progress bar gives a message ending
    // in id/pb_youtubeCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
