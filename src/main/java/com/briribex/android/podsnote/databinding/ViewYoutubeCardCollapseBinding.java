/*
 * Wraps the collapsed YouTube card layout, a CardView root holding two editable text fields, two
 * icons, a shaped thumbnail, a progress bar, two text views, a ConstraintLayout container and a
 * plain marker view, in an object with one typed final field per child. Both inflate overloads end
 * in bind, which looks up the ten children by id in a fixed order and constructs the binding only
 * when all are present. Its field names and ids match the YouTube card and expand bindings, so the
 * same id constants must exist in all three layouts, with viewGroupYoutubeCard typed as
 * ConstraintLayout here.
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

public final class ViewYoutubeCardCollapseBinding implements ViewBinding {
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
   * The view under this id must be a ConstraintLayout in this layout; the same id is read as a
   * MotionLayout by the plain YouTube card binding.
   */
  @NonNull
  public final ConstraintLayout viewGroupYoutubeCard;

  @NonNull
  public final View viewYoutubeCardHasNote;

  /**
   * Private, so a binding exists only once bind has found every child; fields are never null
   * afterwards.
   */
  private ViewYoutubeCardCollapseBinding(@NonNull CardView rootView,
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
  public static ViewYoutubeCardCollapseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without layout params resolved from
    // its XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewYoutubeCardCollapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater produce layout params matching
    // parent's type, and leaves the attach to the check below; attachToParent true needs a
    // non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.view_youtube_card_collapse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so a layout lacking a required view throws with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewYoutubeCardCollapseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of the block past the return, leaving id at the first absent
    // view; if et_youtubeCard_note and iv_youtubeCard_delete were both absent, et_youtubeCard_note
    // would be reported because it is looked up earlier.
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
      // The target type is inferred from this declaration, so a view with this id of another type
      // throws ClassCastException instead of being reported as missing.
      ConstraintLayout viewGroupYoutubeCard = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupYoutubeCard == null) {
        break missingId;
      }

      id = R.id.view_youtubeCard_hasNote;
      View viewYoutubeCardHasNote = ViewBindings.findChildViewById(rootView, id);
      if (viewYoutubeCardHasNote == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast then requires the root itself to be a
      // CardView.
      return new ViewYoutubeCardCollapseBinding((CardView) rootView, etYoutubeCardCardName,
          etYoutubeCardNote, ivYoutubeCardArrow, ivYoutubeCardDelete, ivYoutubeCardThumbnail,
          pbYoutubeCard, tvYoutubeCardLeftWord, tvYoutubeCardPinTime, viewGroupYoutubeCard,
          viewYoutubeCardHasNote);
    }
    // Resolves the failing id to its package:type/entry name, so an absent delete icon gives a
    // message ending in id/iv_youtubeCard_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
