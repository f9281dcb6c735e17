/*
 * Binds the view_podcast_edit_transcribe_toturial layout, a ConstraintLayout holding next and skip
 * text views. Callers either inflate, which creates the tree and then calls bind, or call bind on
 * a view they already have. bind checks each child in a fixed order and either returns a complete
 * binding or throws. The root object is exposed both through getRoot and as the public
 * layoutYoutubeEditPinTutorial field.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.android.podsnote.R;

public final class ViewPodcastEditTranscribeToturialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutYoutubeEditPinTutorial;

  @NonNull
  public final TextView tvPodcastTranscribeTutorialNext;

  @NonNull
  public final TextView tvPodcastTranscribeTutorialSkip;

  private ViewPodcastEditTranscribeToturialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutYoutubeEditPinTutorial,
      @NonNull TextView tvPodcastTranscribeTutorialNext,
      @NonNull TextView tvPodcastTranscribeTutorialSkip) {
    this.rootView = rootView;
    this.layoutYoutubeEditPinTutorial = layoutYoutubeEditPinTutorial;
    this.tvPodcastTranscribeTutorialNext = tvPodcastTranscribeTutorialNext;
    this.tvPodcastTranscribeTutorialSkip = tvPodcastTranscribeTutorialSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPodcastEditTranscribeToturialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPodcastEditTranscribeToturialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only so it can resolve layout params. Attachment is left to the
    // addView below, and that call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_podcast_edit_transcribe_toturial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPodcastEditTranscribeToturialBinding bind(@NonNull View rootView) {
    // The cast is checked first, so a non-ConstraintLayout root fails here with ClassCastException
    // before either child is searched for.
    ConstraintLayout layoutYoutubeEditPinTutorial = (ConstraintLayout) rootView;

    int id;
    // Each lookup writes id first, so on a break id holds the first view that could not be found.
    // If both are absent, the next view is the one reported, because it is checked first.
    missingId: {
      id = R.id.tv_podcast_transcribe_tutorial_next;
      TextView tvPodcastTranscribeTutorialNext = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastTranscribeTutorialNext == null) {
        break missingId;
      }

      id = R.id.tv_podcast_transcribe_tutorial_skip;
      TextView tvPodcastTranscribeTutorialSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastTranscribeTutorialSkip == null) {
        break missingId;
      }

      return new ViewPodcastEditTranscribeToturialBinding((ConstraintLayout) rootView,
          layoutYoutubeEditPinTutorial, tvPodcastTranscribeTutorialNext,
          tvPodcastTranscribeTutorialSkip);
    }
    // Converts the id left by the failed step into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
