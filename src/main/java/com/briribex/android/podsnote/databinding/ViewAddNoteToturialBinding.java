/*
 * Binds the view_add_note_toturial layout, whose root is a ConstraintLayout, to typed fields for a
 * background image and two text views. Both inflate overloads hand the inflated root to bind,
 * which checks the three children in order and throws a NullPointerException naming the first
 * absent id.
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

public final class ViewAddNoteToturialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddNoteTutorialBg;

  /**
   * The layout root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutYoutubeEditPinTutorial;

  @NonNull
  public final TextView tvAddNoteTutorialDescription;

  @NonNull
  public final TextView tvAddNoteTutorialNext;

  private ViewAddNoteToturialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddNoteTutorialBg,
      @NonNull ConstraintLayout layoutYoutubeEditPinTutorial,
      @NonNull TextView tvAddNoteTutorialDescription, @NonNull TextView tvAddNoteTutorialNext) {
    this.rootView = rootView;
    this.ivAddNoteTutorialBg = ivAddNoteTutorialBg;
    this.layoutYoutubeEditPinTutorial = layoutYoutubeEditPinTutorial;
    this.tvAddNoteTutorialDescription = tvAddNoteTutorialDescription;
    this.tvAddNoteTutorialNext = tvAddNoteTutorialNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddNoteToturialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddNoteToturialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_add_note_toturial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddNoteToturialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.iv_add_note_tutorial_bg;
      ImageView ivAddNoteTutorialBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAddNoteTutorialBg == null) {
        break missingId;
      }

      // Taken from the root by a cast, since the child lookup does not search the root; a root of
      // another class throws a ClassCastException once the background lookup has passed.
      ConstraintLayout layoutYoutubeEditPinTutorial = (ConstraintLayout) rootView;

      id = R.id.tv_add_note_tutorial_description;
      TextView tvAddNoteTutorialDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNoteTutorialDescription == null) {
        break missingId;
      }

      id = R.id.tv_add_note_tutorial_next;
      TextView tvAddNoteTutorialNext = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNoteTutorialNext == null) {
        break missingId;
      }

      return new ViewAddNoteToturialBinding((ConstraintLayout) rootView, ivAddNoteTutorialBg,
          layoutYoutubeEditPinTutorial, tvAddNoteTutorialDescription, tvAddNoteTutorialNext);
    }
    // For example, a missing tv_add_note_tutorial_next gives
    // "com.briribex.android.podsnote:id/tv_add_note_tutorial_next" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
