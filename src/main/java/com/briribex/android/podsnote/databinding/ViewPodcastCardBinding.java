/*
 * Holds typed references to the nine named child views of the podcast card layout, plus its
 * CardView root, so callers avoid repeated lookups. Both inflate overloads build the
 * view_podcast_card tree, optionally add it to a parent, and pass it to bind. bind finds each
 * child by id in a fixed order and constructs the binding. A missing child ends binding with an
 * exception that names its id.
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
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.android.podsnote.R;

public final class ViewPodcastCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to CardView, so the layout's top element must
   * be one.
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

  /**
   * A MotionLayout here, whereas the collapse, expand and hide-transcribe card bindings type their
   * field of the same name as ConstraintLayout.
   */
  @NonNull
  public final MotionLayout viewGroupPodcastCard;

  @NonNull
  public final View viewPodcastCardHasNote;

  private ViewPodcastCardBinding(@NonNull CardView rootView,
      @NonNull EditText etPodcastCardCardName, @NonNull EditText etPodcastCardNote,
      @NonNull ImageView ivPodcastCardArrow, @NonNull ImageView ivPodcastCardDelete,
      @NonNull TextView tvPodcastCardLeftWord, @NonNull TextView tvPodcastCardPinTime,
      @NonNull TextView tvPodcastCardTranscribe, @NonNull MotionLayout viewGroupPodcastCard,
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
   * Same as passing a null parent and false, so the root gets no layout params from any parent.
   */
  @NonNull
  public static ViewPodcastCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPodcastCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params; attaching happens separately below.
    View root = inflater.inflate(R.layout.view_podcast_card, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPodcastCardBinding bind(@NonNull View rootView) {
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
      MotionLayout viewGroupPodcastCard = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupPodcastCard == null) {
        break missingId;
      }

      id = R.id.view_podcastCard_hasNote;
      View viewPodcastCardHasNote = ViewBindings.findChildViewById(rootView, id);
      if (viewPodcastCardHasNote == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; a rootView that is not a CardView fails this
      // cast.
      return new ViewPodcastCardBinding((CardView) rootView, etPodcastCardCardName,
          etPodcastCardNote, ivPodcastCardArrow, ivPodcastCardDelete, tvPodcastCardLeftWord,
          tvPodcastCardPinTime, tvPodcastCardTranscribe, viewGroupPodcastCard,
          viewPodcastCardHasNote);
    }
    // id still holds the lookup that failed: if the name field is found but the note is not, id is
    // R.id.et_podcastCard_note, and getResourceName yields its package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
