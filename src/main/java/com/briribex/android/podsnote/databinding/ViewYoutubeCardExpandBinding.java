/*
 * Wraps the expanded YouTube card layout, a CardView root holding two editable text fields, two
 * icons, a shaped thumbnail, a progress bar, two text views, a ConstraintLayout container and a
 * plain marker view, in an object with one typed final field per child. Both inflate overloads end
 * in bind, which looks up the ten children by id in a fixed order and builds the binding only when
 * all are present. The collapse binding has the same fields, ids and types and differs only in the
 * layout it inflates, so each of these ids must be present in both layouts.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.briribex.android.podsnote.R;

public final class ViewYoutubeCardExpandBinding implements ViewBinding {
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
   * Read as a ConstraintLayout, the same type as in the collapse binding, so code holding this
   * field can be written against either binding's field.
   */
  @NonNull
  public final ConstraintLayout viewGroupYoutubeCard;

  @NonNull
  public final View viewYoutubeCardHasNote;

  /**
   * Private, so the only instances come from bind after it has checked all ten children.
   */
  private ViewYoutubeCardExpandBinding(@NonNull CardView rootView,
      @NonNull EditText etYoutubeCardCardName, @NonNull EditText etYoutubeCardNote,
      @NonNull ImageView ivYoutubeCardArrow, @NonNull ImageView ivYoutubeCardDelete,
      @NonNull ShapeableImageView ivYoutubeCardThumbnail, @NonNull ProgressBar pbYoutubeCard,
      @NonNull TextView tvYoutubeCardLeftWord, @NonNull TextView tvYoutubeCardPinTime,
      @NonNull ConstraintLayout viewGroupYoutubeCard, @NonNull View viewYoutubeCardHasNote) {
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
  public static ViewYoutubeCardExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and its XML layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewYoutubeCardExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params of parent's type,
    // with the attach decided below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_youtube_card_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows the attach, so on a missing view the exception comes after the root is
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static ViewYoutubeCardExpandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw after this block and skips the return, so id names the
    // first absent view in lookup order; with both iv_youtubeCard_arrow and tv_youtubeCard_pinTime
    // absent, iv_youtubeCard_arrow is the one reported.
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
      // The inferred target type means a view with this id of another type throws
      // ClassCastException rather than taking the missing-view path.
      ConstraintLayout viewGroupYoutubeCard = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupYoutubeCard == null) {
        break missingId;
      }

      id = R.id.view_youtubeCard_hasNote;
      View viewYoutubeCardHasNote = ViewBindings.findChildViewById(rootView, id);
      if (viewYoutubeCardHasNote == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the cast then requires a CardView root.
      return new ViewYoutubeCardExpandBinding((CardView) rootView, etYoutubeCardCardName,
          etYoutubeCardNote, ivYoutubeCardArrow, ivYoutubeCardDelete, ivYoutubeCardThumbnail,
          pbYoutubeCard, tvYoutubeCardLeftWord, tvYoutubeCardPinTime, viewGroupYoutubeCard,
          viewYoutubeCardHasNote);
    }
    // Turns the failing id into its package:type/entry name, so an absent note field gives a
    // message ending in id/et_youtubeCard_note.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
