/*
 * Binds the YouTube preview dialog layout to typed fields. Its ConstraintLayout root also serves
 * as layoutYoutubePreview, alongside an add-note CardView, a FragmentContainerView and a
 * YouTubePlayerView. Inflation feeds bind, which looks up three children by id. It builds the
 * binding only when all three exist and otherwise throws a NullPointerException naming the first
 * missing one.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.android.podsnote.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class DialogYoutubePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvYoutubePreviewAddNote;

  @NonNull
  public final FragmentContainerView fragmentYoutubePreviewPlayer;

  /**
   * Refers to the same object that getRoot returns, not to a separate child view.
   */
  @NonNull
  public final ConstraintLayout layoutYoutubePreview;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private DialogYoutubePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvYoutubePreviewAddNote,
      @NonNull FragmentContainerView fragmentYoutubePreviewPlayer,
      @NonNull ConstraintLayout layoutYoutubePreview,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.cvYoutubePreviewAddNote = cvYoutubePreviewAddNote;
    this.fragmentYoutubePreviewPlayer = fragmentYoutubePreviewPlayer;
    this.layoutYoutubePreview = layoutYoutubePreview;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYoutubePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYoutubePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated ConstraintLayout, not parent, reaches bind. addView
    // below then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_youtube_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYoutubePreviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The add-note card is checked first, then the fragment container, then the player view. The
      // exception reports whichever of these is first found missing.
      id = R.id.cv_youtubePreview_addNote;
      CardView cvYoutubePreviewAddNote = ViewBindings.findChildViewById(rootView, id);
      if (cvYoutubePreviewAddNote == null) {
        break missingId;
      }

      id = R.id.fragment_youtubePreview_player;
      FragmentContainerView fragmentYoutubePreviewPlayer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentYoutubePreviewPlayer == null) {
        break missingId;
      }

      // The root is reused and cast rather than searched for by id, so this step cannot break out
      // for a missing view and leaves id unchanged. It throws ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout layoutYoutubePreview = (ConstraintLayout) rootView;

      id = R.id.youtube_player_view;
      // The player view comes from the android-youtube-player library and is resolved the same way
      // as the platform views. A view with this id but another class fails the cast on assignment.
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      return new DialogYoutubePreviewBinding((ConstraintLayout) rootView, cvYoutubePreviewAddNote,
          fragmentYoutubePreviewPlayer, layoutYoutubePreview, youtubePlayerView);
    }
    // id names the first of the three looked-up children that was absent. For example, if the
    // fragment container is missing, the message ends with
    // package:id/fragment_youtubePreview_player.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
