/*
 * Binds the view_podcast_edit_transcribe_toturial2 layout to typed fields. inflate builds the view
 * tree and passes its root to bind, which finds the next and skip text views by id and hands them
 * to the private constructor. The root must be a ConstraintLayout, and it is stored both as
 * rootView and as layoutYoutubeEditPinTutorial, so those two fields hold the same object. If
 * either child is missing, bind throws rather than returning a partial binding.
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

public final class ViewPodcastEditTranscribeToturial2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutYoutubeEditPinTutorial;

  @NonNull
  public final TextView tvPodcastTranscribeTutorialNext;

  @NonNull
  public final TextView tvPodcastTranscribeTutorialSkip;

  private ViewPodcastEditTranscribeToturial2Binding(@NonNull ConstraintLayout rootView,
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
  public static ViewPodcastEditTranscribeToturial2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPodcastEditTranscribeToturial2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can build layout params from
    // the parent without adding the view. The view is added just below, and only when asked, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_podcast_edit_transcribe_toturial2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPodcastEditTranscribeToturial2Binding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // before the missing-id check is reached.
    ConstraintLayout layoutYoutubeEditPinTutorial = (ConstraintLayout) rootView;

    int id;
    // id is set before each lookup so that after a break it still names the view that was not
    // found. For example, a layout without the skip view leaves at the second check with id equal
    // to tv_podcast_transcribe_tutorial_skip.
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

      return new ViewPodcastEditTranscribeToturial2Binding((ConstraintLayout) rootView,
          layoutYoutubeEditPinTutorial, tvPodcastTranscribeTutorialNext,
          tvPodcastTranscribeTutorialSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
