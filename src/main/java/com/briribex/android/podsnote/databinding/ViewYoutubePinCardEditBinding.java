/*
 * Binds the thirteen required child views of the view_youtube_pin_card_edit layout, which has a
 * CardView root, to typed final fields. Three of them are EditText fields, whose text callers read
 * and write directly through this object. The others are image views, a Lottie animation view,
 * nested ConstraintLayouts and a TextView. Both inflate overloads end in bind, which resolves
 * every id in declaration order and, once all thirteen are found, passes them with the cast root
 * to the private constructor. A missing id aborts with a NullPointerException naming it; a root of
 * another class aborts with ClassCastException.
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

import com.airbnb.lottie.LottieAnimationView;
import com.briribex.android.podsnote.R;

public final class ViewYoutubePinCardEditBinding implements ViewBinding {
  /**
   * The same instance as the view handed to bind, typed as CardView; held privately and returned
   * by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvEditYoutubePinCardTitle;

  @NonNull
  public final CardView cvEditYoutubePinCardTranscribe;

  /**
   * The binding holds only references to the EditText views, not copies of their text, so reading
   * through these fields always gives the current contents.
   */
  @NonNull
  public final EditText etEditYoutubePinCardDescription;

  @NonNull
  public final EditText etEditYoutubePinCardTranscribe;

  @NonNull
  public final EditText etYoutubeCardTitle;

  @NonNull
  public final ImageView ivEditYoutubePinCardMore;

  @NonNull
  public final ImageView ivPodcastCardTranscribe;

  @NonNull
  public final ImageView ivYoutubeCardAddBulletList;

  /**
   * Its id name, iv_youtubeCard_transcribe_processing, also appears in view_youtube_pin_card1.
   * Each binding looks it up only under its own root, so the two never resolve to each other's
   * view.
   */
  @NonNull
  public final LottieAnimationView ivYoutubeCardTranscribeProcessing;

  @NonNull
  public final ConstraintLayout layoutEditYoutubePinCard;

  @NonNull
  public final ConstraintLayout layoutPodcastEditCardTranscribe;

  @NonNull
  public final ConstraintLayout layoutYoutubeEditCardAddBulletList;

  @NonNull
  public final TextView tvYoutubeCardPinTime;

  /**
   * The parameter order matches both the field order and the order bind passes arguments.
   * Reordering one without the other would swap views of the same type, such as the two CardViews
   * or the three EditTexts, with no compile error.
   */
  private ViewYoutubePinCardEditBinding(@NonNull CardView rootView,
      @NonNull CardView cvEditYoutubePinCardTitle,
      @NonNull CardView cvEditYoutubePinCardTranscribe,
      @NonNull EditText etEditYoutubePinCardDescription,
      @NonNull EditText etEditYoutubePinCardTranscribe, @NonNull EditText etYoutubeCardTitle,
      @NonNull ImageView ivEditYoutubePinCardMore, @NonNull ImageView ivPodcastCardTranscribe,
      @NonNull ImageView ivYoutubeCardAddBulletList,
      @NonNull LottieAnimationView ivYoutubeCardTranscribeProcessing,
      @NonNull ConstraintLayout layoutEditYoutubePinCard,
      @NonNull ConstraintLayout layoutPodcastEditCardTranscribe,
      @NonNull ConstraintLayout layoutYoutubeEditCardAddBulletList,
      @NonNull TextView tvYoutubeCardPinTime) {
    this.rootView = rootView;
    this.cvEditYoutubePinCardTitle = cvEditYoutubePinCardTitle;
    this.cvEditYoutubePinCardTranscribe = cvEditYoutubePinCardTranscribe;
    this.etEditYoutubePinCardDescription = etEditYoutubePinCardDescription;
    this.etEditYoutubePinCardTranscribe = etEditYoutubePinCardTranscribe;
    this.etYoutubeCardTitle = etYoutubeCardTitle;
    this.ivEditYoutubePinCardMore = ivEditYoutubePinCardMore;
    this.ivPodcastCardTranscribe = ivPodcastCardTranscribe;
    this.ivYoutubeCardAddBulletList = ivYoutubeCardAddBulletList;
    this.ivYoutubeCardTranscribeProcessing = ivYoutubeCardTranscribeProcessing;
    this.layoutEditYoutubePinCard = layoutEditYoutubePinCard;
    this.layoutPodcastEditCardTranscribe = layoutPodcastEditCardTranscribe;
    this.layoutYoutubeEditCardAddBulletList = layoutYoutubeEditCardAddBulletList;
    this.tvYoutubeCardPinTime = tvYoutubeCardPinTime;
  }

  /**
   * Covariant override, so callers get the CardView root without casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller must add the returned root to a
   * container.
   */
  @NonNull
  public static ViewYoutubePinCardEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewYoutubePinCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so the inflater returns the card root rather than the parent; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.view_youtube_pin_card_edit, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs thirteen lookups in field order. For example, if both et_youtubeCard_title and
   * tv_youtubeCard_pinTime are absent, id still holds et_youtubeCard_title when the block exits,
   * so only that one is named.
   */
  @NonNull
  public static ViewYoutubePinCardEditBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Breaking from this label is the only way to reach the throw; a full match returns from
    // inside.
    missingId: {
      id = R.id.cv_edit_youtubePinCard_title;
      CardView cvEditYoutubePinCardTitle = ViewBindings.findChildViewById(rootView, R.id.cv_edit_youtubePinCard_title);
      if (cvEditYoutubePinCardTitle == null) {
        break missingId;
      }

      id = R.id.cv_edit_youtubePinCard_transcribe;
      CardView cvEditYoutubePinCardTranscribe = ViewBindings.findChildViewById(rootView, R.id.cv_edit_youtubePinCard_transcribe);
      if (cvEditYoutubePinCardTranscribe == null) {
        break missingId;
      }

      id = R.id.et_edit_youtubePinCard_description;
      // The EditText type is enforced at this assignment: a view of another class under this id
      // throws ClassCastException instead of reaching the null check.
      EditText etEditYoutubePinCardDescription = ViewBindings.findChildViewById(rootView, R.id.et_edit_youtubePinCard_description);
      if (etEditYoutubePinCardDescription == null) {
        break missingId;
      }

      id = R.id.et_edit_youtubePinCard_transcribe;
      EditText etEditYoutubePinCardTranscribe = ViewBindings.findChildViewById(rootView, R.id.et_edit_youtubePinCard_transcribe);
      if (etEditYoutubePinCardTranscribe == null) {
        break missingId;
      }

      id = R.id.et_youtubeCard_title;
      EditText etYoutubeCardTitle = ViewBindings.findChildViewById(rootView, R.id.et_youtubeCard_title);
      if (etYoutubeCardTitle == null) {
        break missingId;
      }

      id = R.id.iv_edit_youtubePinCard_more;
      ImageView ivEditYoutubePinCardMore = ViewBindings.findChildViewById(rootView, R.id.iv_edit_youtubePinCard_more);
      if (ivEditYoutubePinCardMore == null) {
        break missingId;
      }

      id = R.id.iv_podcastCard_transcribe;
      ImageView ivPodcastCardTranscribe = ViewBindings.findChildViewById(rootView, R.id.iv_podcastCard_transcribe);
      if (ivPodcastCardTranscribe == null) {
        break missingId;
      }

      id = R.id.iv_youtubeCard_add_bulletList;
      ImageView ivYoutubeCardAddBulletList = ViewBindings.findChildViewById(rootView, R.id.iv_youtubeCard_add_bulletList);
      if (ivYoutubeCardAddBulletList == null) {
        break missingId;
      }

      id = R.id.iv_youtubeCard_transcribe_processing;
      LottieAnimationView ivYoutubeCardTranscribeProcessing = ViewBindings.findChildViewById(rootView, R.id.iv_youtubeCard_transcribe_processing);
      if (ivYoutubeCardTranscribeProcessing == null) {
        break missingId;
      }

      id = R.id.layout_edit_youtubePinCard;
      ConstraintLayout layoutEditYoutubePinCard = ViewBindings.findChildViewById(rootView, R.id.layout_edit_youtubePinCard);
      if (layoutEditYoutubePinCard == null) {
        break missingId;
      }

      // Nested ConstraintLayouts are resolved by id like leaf views. Their own children are bound
      // only when listed here, as the image views are.
      id = R.id.layout_podcastEditCard_transcribe;
      ConstraintLayout layoutPodcastEditCardTranscribe = ViewBindings.findChildViewById(rootView, R.id.layout_podcastEditCard_transcribe);
      if (layoutPodcastEditCardTranscribe == null) {
        break missingId;
      }

      id = R.id.layout_youtubeEditCard_addBulletList;
      ConstraintLayout layoutYoutubeEditCardAddBulletList = ViewBindings.findChildViewById(rootView, R.id.layout_youtubeEditCard_addBulletList);
      if (layoutYoutubeEditCardAddBulletList == null) {
        break missingId;
      }

      id = R.id.tv_youtubeCard_pinTime;
      TextView tvYoutubeCardPinTime = ViewBindings.findChildViewById(rootView, R.id.tv_youtubeCard_pinTime);
      if (tvYoutubeCardPinTime == null) {
        break missingId;
      }

      // The cast assumes a CardView root and runs only after every id has been found.
      return new ViewYoutubePinCardEditBinding((CardView) rootView, cvEditYoutubePinCardTitle,
          cvEditYoutubePinCardTranscribe, etEditYoutubePinCardDescription,
          etEditYoutubePinCardTranscribe, etYoutubeCardTitle, ivEditYoutubePinCardMore,
          ivPodcastCardTranscribe, ivYoutubeCardAddBulletList, ivYoutubeCardTranscribeProcessing,
          layoutEditYoutubePinCard, layoutPodcastEditCardTranscribe,
          layoutYoutubeEditCardAddBulletList, tvYoutubeCardPinTime);
    }
    // Converts the last attempted id, which is the one not found, to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
