/*
 * Binds the views of the view_youtube_pin_card1 layout to typed final fields, so callers reach
 * them without doing their own id lookups. Callers either inflate the layout through one of the
 * two inflate methods, which both end in bind, or call bind directly on a view tree that is
 * already inflated. The private constructor is reached only from bind. bind checks every required
 * id in a fixed order, then either returns a binding whose fields are all non-null or throws
 * naming the first id it could not find. The root must be a CardView, and getRoot hands back that
 * same instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.briribex.android.podsnote.R;

public final class ViewYoutubePinCard1Binding implements ViewBinding {
  /**
   * The layout's root view, the same object passed to bind; reachable from outside only through
   * getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvYoutubeCardTranscribe;

  @NonNull
  public final CardView cvYoutubeCardTranscribeProcessing;

  @NonNull
  public final CardView cvYoutubePinCardTitle;

  @NonNull
  public final ImageView ivYoutubeCardMore;

  @NonNull
  public final TextView ivYoutubeCardTranscribe;

  @NonNull
  public final LottieAnimationView ivYoutubeCardTranscribeProcessing;

  @NonNull
  public final ConstraintLayout layoutYoutubePinCard;

  @NonNull
  public final TextView tvYoutubeCardTitle;

  @NonNull
  public final TextView tvYoutubePinCardPinTime;

  @NonNull
  public final TextView tvYoutubePinCardTextHint;

  /**
   * Only bind calls this, and only after checking each argument for null, so every public field
   * stays non-null for the binding's life; the fields are final and never reassigned.
   */
  private ViewYoutubePinCard1Binding(@NonNull CardView rootView,
      @NonNull CardView cvYoutubeCardTranscribe, @NonNull CardView cvYoutubeCardTranscribeProcessing,
      @NonNull CardView cvYoutubePinCardTitle, @NonNull ImageView ivYoutubeCardMore,
      @NonNull TextView ivYoutubeCardTranscribe,
      @NonNull LottieAnimationView ivYoutubeCardTranscribeProcessing,
      @NonNull ConstraintLayout layoutYoutubePinCard, @NonNull TextView tvYoutubeCardTitle,
      @NonNull TextView tvYoutubePinCardPinTime, @NonNull TextView tvYoutubePinCardTextHint) {
    this.rootView = rootView;
    this.cvYoutubeCardTranscribe = cvYoutubeCardTranscribe;
    this.cvYoutubeCardTranscribeProcessing = cvYoutubeCardTranscribeProcessing;
    this.cvYoutubePinCardTitle = cvYoutubePinCardTitle;
    this.ivYoutubeCardMore = ivYoutubeCardMore;
    this.ivYoutubeCardTranscribe = ivYoutubeCardTranscribe;
    this.ivYoutubeCardTranscribeProcessing = ivYoutubeCardTranscribeProcessing;
    this.layoutYoutubePinCard = layoutYoutubePinCard;
    this.tvYoutubeCardTitle = tvYoutubeCardTitle;
    this.tvYoutubePinCardPinTime = tvYoutubePinCardPinTime;
    this.tvYoutubePinCardTextHint = tvYoutubePinCardTextHint;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to CardView, so callers can use card methods
   * without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the card is inflated without a parent, so its
   * root gets no layout params from a container, and the caller must add it to one.
   */
  @NonNull
  public static ViewYoutubePinCard1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ViewYoutubePinCard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent's type while leaving the attaching to the lines below.
    View root = inflater.inflate(R.layout.view_youtube_pin_card1, parent, false);
    // Attaching here rather than inside inflate means the returned root is the card itself, never
    // the parent; bind needs that because it casts the root to CardView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each of the ten child ids beneath rootView in field order, and the first failure ends
   * the search. For example, with both cv_youtubeCard_transcribe and tv_youtubeCard_title missing,
   * only cv_youtubeCard_transcribe is reported.
   */
  @NonNull
  public static ViewYoutubePinCard1Binding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Labeled block: every failed lookup breaks out to the throw below, while a complete set
    // returns from inside, so the throw is reached only when a view is missing.
    missingId: {
      id = R.id.cv_youtubeCard_transcribe;
      // findChildViewById returns null rather than throwing when nothing matches, and the null
      // checks rely on that. A view of another class under this id instead fails with
      // ClassCastException at this assignment.
      CardView cvYoutubeCardTranscribe = ViewBindings.findChildViewById(rootView, R.id.cv_youtubeCard_transcribe);
      if (cvYoutubeCardTranscribe == null) {
        break missingId;
      }

      id = R.id.cv_youtubeCard_transcribe_processing;
      CardView cvYoutubeCardTranscribeProcessing = ViewBindings.findChildViewById(rootView, R.id.cv_youtubeCard_transcribe_processing);
      if (cvYoutubeCardTranscribeProcessing == null) {
        break missingId;
      }

      id = R.id.cv_youtubePinCard_title;
      CardView cvYoutubePinCardTitle = ViewBindings.findChildViewById(rootView, R.id.cv_youtubePinCard_title);
      if (cvYoutubePinCardTitle == null) {
        break missingId;
      }

      id = R.id.iv_youtubeCard_more;
      ImageView ivYoutubeCardMore = ViewBindings.findChildViewById(rootView, R.id.iv_youtubeCard_more);
      if (ivYoutubeCardMore == null) {
        break missingId;
      }

      id = R.id.iv_youtubeCard_transcribe;
      TextView ivYoutubeCardTranscribe = ViewBindings.findChildViewById(rootView, R.id.iv_youtubeCard_transcribe);
      if (ivYoutubeCardTranscribe == null) {
        break missingId;
      }

      id = R.id.iv_youtubeCard_transcribe_processing;
      LottieAnimationView ivYoutubeCardTranscribeProcessing = ViewBindings.findChildViewById(rootView, R.id.iv_youtubeCard_transcribe_processing);
      if (ivYoutubeCardTranscribeProcessing == null) {
        break missingId;
      }

      id = R.id.layout_youtubePinCard;
      ConstraintLayout layoutYoutubePinCard = ViewBindings.findChildViewById(rootView, R.id.layout_youtubePinCard);
      if (layoutYoutubePinCard == null) {
        break missingId;
      }

      id = R.id.tv_youtubeCard_title;
      TextView tvYoutubeCardTitle = ViewBindings.findChildViewById(rootView, R.id.tv_youtubeCard_title);
      if (tvYoutubeCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_youtubePinCard_pinTime;
      TextView tvYoutubePinCardPinTime = ViewBindings.findChildViewById(rootView, R.id.tv_youtubePinCard_pinTime);
      if (tvYoutubePinCardPinTime == null) {
        break missingId;
      }

      id = R.id.tv_youtubePinCard_text_hint;
      TextView tvYoutubePinCardTextHint = ViewBindings.findChildViewById(rootView, R.id.tv_youtubePinCard_text_hint);
      if (tvYoutubePinCardTextHint == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; any other root type throws
      // ClassCastException here, after all ten lookups have succeeded.
      return new ViewYoutubePinCard1Binding((CardView) rootView, cvYoutubeCardTranscribe,
          cvYoutubeCardTranscribeProcessing, cvYoutubePinCardTitle, ivYoutubeCardMore,
          ivYoutubeCardTranscribe, ivYoutubeCardTranscribeProcessing, layoutYoutubePinCard,
          tvYoutubeCardTitle, tvYoutubePinCardPinTime, tvYoutubePinCardTextHint);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message shows
    // which view is missing rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so code that wants to handle this case must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
