/*
 * Gives typed access to the expanded podcast card layout, view_podcast_card_expand: a CardView
 * root and nine children found by id. Callers either inflate, which builds the tree, optionally
 * attaches it and delegates to bind, or call bind on a tree they already have. bind checks each
 * child in order and stops at the first absent one, reporting its resource name in an exception.
 * Otherwise it hands all references to the private constructor.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.android.podsnote.R;

/**
 * Has the same field names and types as the collapse card binding, so code reading either binding
 * can use the same fields.
 */
public final class ViewPodcastCardExpandBinding implements ViewBinding {
  /**
   * The CardView that bind received; getRoot returns this same object.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText etPodcastCardCardName;

  @NonNull
  public final EditText etPodcastCardNote;

  @NonNull
  public final ImageView ivPodcastCardArrow;

  @NonNull
  public final ImageView ivPodcastCardDelete;

  @NonNull
  public final TextView tvPodcastCardLeftWord;

  @NonNull
  public final TextView tvPodcastCardPinTime;

  @NonNull
  public final TextView tvPodcastCardTranscribe;

  @NonNull
  public final ConstraintLayout viewGroupPodcastCard;

  @NonNull
  public final View viewPodcastCardHasNote;

  /**
   * Assigns without checks; bind is its only caller and passes only non-null views.
   */
  private ViewPodcastCardExpandBinding(@NonNull CardView rootView,
      @NonNull EditText etPodcastCardCardName, @NonNull EditText etPodcastCardNote,
      @NonNull ImageView ivPodcastCardArrow, @NonNull ImageView ivPodcastCardDelete,
      @NonNull TextView tvPodcastCardLeftWord, @NonNull TextView tvPodcastCardPinTime,
      @NonNull TextView tvPodcastCardTranscribe, @NonNull ConstraintLayout viewGroupPodcastCard,
      @NonNull View viewPodcastCardHasNote) {
    this.rootView = rootView;
    this.etPodcastCardCardName = etPodcastCardCardName;
    this.etPodcastCardNote = etPodcastCardNote;
    this.ivPodcastCardArrow = ivPodcastCardArrow;
    this.ivPodcastCardDelete = ivPodcastCardDelete;
    this.tvPodcastCardLeftWord = tvPodcastCardLeftWord;
    this.tvPodcastCardPinTime = tvPodcastCardPinTime;
    this.tvPodcastCardTranscribe = tvPodcastCardTranscribe;
    this.viewGroupPodcastCard = viewGroupPodcastCard;
    this.viewPodcastCardHasNote = viewPodcastCardHasNote;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent for layout params, and the root is returned
   * detached.
   */
  @NonNull
  public static ViewPodcastCardExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPodcastCardExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed for attachToRoot regardless of the flag; the parent only shapes layout
    // params here.
    View root = inflater.inflate(R.layout.view_podcast_card_expand, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate, as long as the nine ids exist under
   * rootView and the root is a CardView.
   */
  @NonNull
  public static ViewPodcastCardExpandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.et_podcastCard_cardName;
      EditText etPodcastCardCardName = ViewBindings.findChildViewById(rootView, id);
      if (etPodcastCardCardName == null) {
        break missingId;
      }

      id = R.id.et_podcastCard_note;
      EditText etPodcastCardNote = ViewBindings.findChildViewById(rootView, id);
      if (etPodcastCardNote == null) {
        break missingId;
      }

      id = R.id.iv_podcastCard_arrow;
      ImageView ivPodcastCardArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPodcastCardArrow == null) {
        break missingId;
      }

      id = R.id.iv_podcastCard_delete;
      ImageView ivPodcastCardDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivPodcastCardDelete == null) {
        break missingId;
      }

      id = R.id.tv_podcastCard_leftWord;
      TextView tvPodcastCardLeftWord = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastCardLeftWord == null) {
        break missingId;
      }

      id = R.id.tv_podcastCard_pinTime;
      TextView tvPodcastCardPinTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastCardPinTime == null) {
        break missingId;
      }

      id = R.id.tv_podcastCard_transcribe;
      TextView tvPodcastCardTranscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastCardTranscribe == null) {
        break missingId;
      }

      id = R.id.viewGroup_podcastCard;
      ConstraintLayout viewGroupPodcastCard = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupPodcastCard == null) {
        break missingId;
      }

      id = R.id.view_podcastCard_hasNote;
      View viewPodcastCardHasNote = ViewBindings.findChildViewById(rootView, id);
      if (viewPodcastCardHasNote == null) {
        break missingId;
      }

      // Only reached when no lookup broke out of the block.
      return new ViewPodcastCardExpandBinding((CardView) rootView, etPodcastCardCardName,
          etPodcastCardNote, ivPodcastCardArrow, ivPodcastCardDelete, tvPodcastCardLeftWord,
          tvPodcastCardPinTime, tvPodcastCardTranscribe, viewGroupPodcastCard,
          viewPodcastCardHasNote);
    }
    // Uses the id from the failed lookup: had the arrow ImageView been absent, id would be
    // R.id.iv_podcastCard_arrow, and its full resource name would end the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
