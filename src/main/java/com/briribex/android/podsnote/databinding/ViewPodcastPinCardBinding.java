/*
 * Wraps the view_podcast_pin_card layout and gives typed, non-null references to its root
 * ConstraintLayout and nine child views. Callers get an instance from inflate, which inflates the
 * layout and hands the root to bind, or they call bind on a view already inflated from this
 * layout. bind looks up each child by id in a fixed order and, on the first id it cannot find,
 * throws a NullPointerException naming it. So any binding it returns has every field set. All
 * fields are final and set once in the private constructor, so a binding keeps the views it found
 * when it was built.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.android.podsnote.R;
import com.briribex.android.podsnote.screen.widget.PodcastPinCard2;
import com.briribex.android.podsnote.screen.widget.TextCard;

public final class ViewPodcastPinCardBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PodcastPinCard2 cardPodcastCard;

  @NonNull
  public final TextCard etPodcastCardText;

  @NonNull
  public final ProgressBar pbPodcastCardLoading;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvPodcastCardProcessing;

  @NonNull
  public final ConstraintLayout viewGroupPodcastCardTranscribeLoading;

  @NonNull
  public final View viewPodcastCardAddNext;

  @NonNull
  public final View viewPodcastCardAddPrevious;

  @NonNull
  public final View viewPodcastCardEditNote;

  /**
   * Private so that only bind creates instances, and only after all nine lookups have returned
   * non-null views.
   */
  private ViewPodcastPinCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull PodcastPinCard2 cardPodcastCard, @NonNull TextCard etPodcastCardText,
      @NonNull ProgressBar pbPodcastCardLoading, @NonNull TextView textView5,
      @NonNull TextView tvPodcastCardProcessing,
      @NonNull ConstraintLayout viewGroupPodcastCardTranscribeLoading,
      @NonNull View viewPodcastCardAddNext, @NonNull View viewPodcastCardAddPrevious,
      @NonNull View viewPodcastCardEditNote) {
    this.rootView = rootView;
    this.cardPodcastCard = cardPodcastCard;
    this.etPodcastCardText = etPodcastCardText;
    this.pbPodcastCardLoading = pbPodcastCardLoading;
    this.textView5 = textView5;
    this.tvPodcastCardProcessing = tvPodcastCardProcessing;
    this.viewGroupPodcastCardTranscribeLoading = viewGroupPodcastCardTranscribeLoading;
    this.viewPodcastCardAddNext = viewPodcastCardAddNext;
    this.viewPodcastCardAddPrevious = viewPodcastCardAddPrevious;
    this.viewPodcastCardEditNote = viewPodcastCardEditNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPodcastPinCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent. The root is left detached, and no parent is
    // available to build LayoutParams from the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPodcastPinCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so LayoutInflater can build LayoutParams for the root, and always passes
    // false for attaching. The returned view is therefore the layout's own root and never parent.
    View root = inflater.inflate(R.layout.view_podcast_pin_card, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPodcastPinCardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which names it in the error below.
    int id;
    // Example: if card_podcastCard is found but et_podcastCard_text is not, id still holds
    // R.id.et_podcastCard_text at the break, and the seven lookups after it are skipped.
    missingId: {
      id = R.id.card_podcastCard;
      PodcastPinCard2 cardPodcastCard = ViewBindings.findChildViewById(rootView, id);
      if (cardPodcastCard == null) {
        break missingId;
      }

      id = R.id.et_podcastCard_text;
      TextCard etPodcastCardText = ViewBindings.findChildViewById(rootView, id);
      if (etPodcastCardText == null) {
        break missingId;
      }

      id = R.id.pb_podcastCard_loading;
      ProgressBar pbPodcastCardLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbPodcastCardLoading == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_podcastCard_processing;
      TextView tvPodcastCardProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastCardProcessing == null) {
        break missingId;
      }

      id = R.id.viewGroup_podcastCard_transcribeLoading;
      ConstraintLayout viewGroupPodcastCardTranscribeLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupPodcastCardTranscribeLoading == null) {
        break missingId;
      }

      id = R.id.view_podcastCard_addNext;
      View viewPodcastCardAddNext = ViewBindings.findChildViewById(rootView, id);
      if (viewPodcastCardAddNext == null) {
        break missingId;
      }

      id = R.id.view_podcastCard_addPrevious;
      View viewPodcastCardAddPrevious = ViewBindings.findChildViewById(rootView, id);
      if (viewPodcastCardAddPrevious == null) {
        break missingId;
      }

      id = R.id.view_podcastCard_editNote;
      View viewPodcastCardEditNote = ViewBindings.findChildViewById(rootView, id);
      if (viewPodcastCardEditNote == null) {
        break missingId;
      }

      // Requires the bound view to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after every child was found.
      return new ViewPodcastPinCardBinding((ConstraintLayout) rootView, cardPodcastCard,
          etPodcastCardText, pbPodcastCardLoading, textView5, tvPodcastCardProcessing,
          viewGroupPodcastCardTranscribeLoading, viewPodcastCardAddNext, viewPodcastCardAddPrevious,
          viewPodcastCardEditNote);
    }
    // getResourceName turns the numeric id back into its package:type/entry name so the error
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
