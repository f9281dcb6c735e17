/*
 * Binds the view_podcast_edit_transcribe_toturial3 layout, whose ConstraintLayout root carries a
 * single required next text view. inflate creates the tree and passes it to bind, which checks
 * that view by id before building the binding. The root is kept twice, as rootView and as
 * layoutYoutubeEditPinTutorial, so both fields refer to the same object.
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

public final class ViewPodcastEditTranscribeToturial3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutYoutubeEditPinTutorial;

  @NonNull
  public final TextView tvPodcastTranscribeTutorialNext;

  private ViewPodcastEditTranscribeToturial3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutYoutubeEditPinTutorial,
      @NonNull TextView tvPodcastTranscribeTutorialNext) {
    this.rootView = rootView;
    this.layoutYoutubeEditPinTutorial = layoutYoutubeEditPinTutorial;
    this.tvPodcastTranscribeTutorialNext = tvPodcastTranscribeTutorialNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPodcastEditTranscribeToturial3Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPodcastEditTranscribeToturial3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params from that
    // parent. The explicit addView then attaches it only on request, which means parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_podcast_edit_transcribe_toturial3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPodcastEditTranscribeToturial3Binding bind(@NonNull View rootView) {
    // The ConstraintLayout cast comes before the lookup, so a root of the wrong type throws
    // ClassCastException instead of the missing-view error.
    ConstraintLayout layoutYoutubeEditPinTutorial = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_podcast_transcribe_tutorial_next;
      TextView tvPodcastTranscribeTutorialNext = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastTranscribeTutorialNext == null) {
        break missingId;
      }

      return new ViewPodcastEditTranscribeToturial3Binding((ConstraintLayout) rootView,
          layoutYoutubeEditPinTutorial, tvPodcastTranscribeTutorialNext);
    }
    // Only reached through the break. getResourceName turns the failed numeric id into its
    // resource name, so the message names the layout entry rather than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
