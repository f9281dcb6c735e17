/*
 * Binds the view_podcast_edit_player_toturial layout, a ConstraintLayout root holding an ImageView
 * and three TextViews, to typed fields. inflate builds the tree, attaches it only on request and
 * passes it to bind. bind finds the four children by id and reuses the root itself as
 * layoutYoutubeEditPinTutorial. The first child not found ends binding with an exception naming
 * its id.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.android.podsnote.R;

public final class ViewPodcastEditPlayerToturialBinding implements ViewBinding {
  /**
   * Same object as layoutYoutubeEditPinTutorial; bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivYoutubeEditPlayerTutorialBg;

  /**
   * Never looked up by id: bind fills it with the root cast to ConstraintLayout, so it cannot be
   * reported missing.
   */
  @NonNull
  public final ConstraintLayout layoutYoutubeEditPinTutorial;

  @NonNull
  public final TextView tvYoutubeEditPlayerTutorialDescription;

  @NonNull
  public final TextView tvYoutubeEditPlayerTutorialNext;

  @NonNull
  public final TextView tvYoutubeEditPlayerTutorialSkip;

  private ViewPodcastEditPlayerToturialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivYoutubeEditPlayerTutorialBg,
      @NonNull ConstraintLayout layoutYoutubeEditPinTutorial,
      @NonNull TextView tvYoutubeEditPlayerTutorialDescription,
      @NonNull TextView tvYoutubeEditPlayerTutorialNext,
      @NonNull TextView tvYoutubeEditPlayerTutorialSkip) {
    this.rootView = rootView;
    this.ivYoutubeEditPlayerTutorialBg = ivYoutubeEditPlayerTutorialBg;
    this.layoutYoutubeEditPinTutorial = layoutYoutubeEditPinTutorial;
    this.tvYoutubeEditPlayerTutorialDescription = tvYoutubeEditPlayerTutorialDescription;
    this.tvYoutubeEditPlayerTutorialNext = tvYoutubeEditPlayerTutorialNext;
    this.tvYoutubeEditPlayerTutorialSkip = tvYoutubeEditPlayerTutorialSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPodcastEditPlayerToturialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPodcastEditPlayerToturialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the parent only supplies layout params, and attaching is done
    // below.
    View root = inflater.inflate(R.layout.view_podcast_edit_player_toturial, parent, false);
    // A true flag requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPodcastEditPlayerToturialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Four lookups can fail, but the layout field cannot, so the reported id is always the
    // ImageView's or one of the TextViews'.
    missingId: {
      id = R.id.iv_youtube_edit_player_tutorial_bg;
      ImageView ivYoutubeEditPlayerTutorialBg = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutubeEditPlayerTutorialBg == null) {
        break missingId;
      }

      // The root doubles as this field with no search; a root that is not a ConstraintLayout
      // throws ClassCastException here, before the later lookups run.
      ConstraintLayout layoutYoutubeEditPinTutorial = (ConstraintLayout) rootView;

      id = R.id.tv_youtube_edit_player_tutorial_description;
      TextView tvYoutubeEditPlayerTutorialDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeEditPlayerTutorialDescription == null) {
        break missingId;
      }

      id = R.id.tv_youtube_edit_player_tutorial_next;
      TextView tvYoutubeEditPlayerTutorialNext = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeEditPlayerTutorialNext == null) {
        break missingId;
      }

      id = R.id.tv_youtube_edit_player_tutorial_skip;
      TextView tvYoutubeEditPlayerTutorialSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeEditPlayerTutorialSkip == null) {
        break missingId;
      }

      return new ViewPodcastEditPlayerToturialBinding((ConstraintLayout) rootView,
          ivYoutubeEditPlayerTutorialBg, layoutYoutubeEditPinTutorial,
          tvYoutubeEditPlayerTutorialDescription, tvYoutubeEditPlayerTutorialNext,
          tvYoutubeEditPlayerTutorialSkip);
    }
    // If only the skip text view is absent, id is R.id.tv_youtube_edit_player_tutorial_skip and
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
