/*
 * Binds the five required child views of the view_youtube_pin_card layout, whose root is a
 * ConstraintLayout, to typed fields. The root holds two of the app's own widgets, TextCard and
 * YoutubePinCard2, beside three plain Views. bind finds each of these under the root in field
 * order, and the private constructor receives them only once all are present. inflate builds the
 * tree and then delegates to bind, so both entry points share the same checks and failure message.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.android.podsnote.R;
import com.briribex.android.podsnote.screen.widget.TextCard;
import com.briribex.android.podsnote.screen.widget.YoutubePinCard2;

public final class ViewYoutubePinCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextCard cardTextCard;

  /**
   * Typed as the app's YoutubePinCard2 widget; the view with this id in the layout must be that
   * class or a subclass.
   */
  @NonNull
  public final YoutubePinCard2 cardYoutubeCard;

  /**
   * Plain View fields, so only View members are reachable on them without a cast.
   */
  @NonNull
  public final View viewYoutubeCardAddNext;

  @NonNull
  public final View viewYoutubeCardAddPrevious;

  @NonNull
  public final View viewYoutubeCardEditNote;

  private ViewYoutubePinCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextCard cardTextCard, @NonNull YoutubePinCard2 cardYoutubeCard,
      @NonNull View viewYoutubeCardAddNext, @NonNull View viewYoutubeCardAddPrevious,
      @NonNull View viewYoutubeCardEditNote) {
    this.rootView = rootView;
    this.cardTextCard = cardTextCard;
    this.cardYoutubeCard = cardYoutubeCard;
    this.viewYoutubeCardAddNext = viewYoutubeCardAddNext;
    this.viewYoutubeCardAddPrevious = viewYoutubeCardAddPrevious;
    this.viewYoutubeCardEditNote = viewYoutubeCardEditNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewYoutubePinCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewYoutubePinCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false, so the returned view is the ConstraintLayout root that
    // bind casts, not the parent.
    View root = inflater.inflate(R.layout.view_youtube_pin_card, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewYoutubePinCardBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.card_textCard;
      // If this id resolves to a class other than TextCard, the assignment throws
      // ClassCastException, not the NullPointerException below.
      TextCard cardTextCard = ViewBindings.findChildViewById(rootView, R.id.card_textCard);
      if (cardTextCard == null) {
        break missingId;
      }

      id = R.id.card_youtubeCard;
      YoutubePinCard2 cardYoutubeCard = ViewBindings.findChildViewById(rootView, R.id.card_youtubeCard);
      if (cardYoutubeCard == null) {
        break missingId;
      }

      id = R.id.view_youtubeCard_addNext;
      View viewYoutubeCardAddNext = ViewBindings.findChildViewById(rootView, R.id.view_youtubeCard_addNext);
      if (viewYoutubeCardAddNext == null) {
        break missingId;
      }

      id = R.id.view_youtubeCard_addPrevious;
      View viewYoutubeCardAddPrevious = ViewBindings.findChildViewById(rootView, R.id.view_youtubeCard_addPrevious);
      if (viewYoutubeCardAddPrevious == null) {
        break missingId;
      }

      id = R.id.view_youtubeCard_editNote;
      View viewYoutubeCardEditNote = ViewBindings.findChildViewById(rootView, R.id.view_youtubeCard_editNote);
      if (viewYoutubeCardEditNote == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all five lookups have
      // passed.
      return new ViewYoutubePinCardBinding((ConstraintLayout) rootView, cardTextCard,
          cardYoutubeCard, viewYoutubeCardAddNext, viewYoutubeCardAddPrevious, viewYoutubeCardEditNote);
    }
    // Builds a readable resource name for whichever of the five ids was current when the block was
    // left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
