/*
 * Binds the outline example tutorial layout, a ConstraintLayout holding a background image, a
 * description and a got-it text, to typed fields. inflate builds the tree without attaching it,
 * optionally adds it to a parent, then hands the root to bind. bind finds each child by id and
 * builds the binding only when all are found; otherwise it throws with the missing id's name.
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

public final class ViewExampleNoteOutlineToturialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivExampleNoteOutlineTutorialBg;

  /**
   * This is the root view itself under a second name, so it and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout layoutYoutubeEditPinTutorial;

  @NonNull
  public final TextView tvExampleNoteOutlineTutorialDescription;

  @NonNull
  public final TextView tvExampleNoteOutlineTutorialGotIt;

  private ViewExampleNoteOutlineToturialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivExampleNoteOutlineTutorialBg,
      @NonNull ConstraintLayout layoutYoutubeEditPinTutorial,
      @NonNull TextView tvExampleNoteOutlineTutorialDescription,
      @NonNull TextView tvExampleNoteOutlineTutorialGotIt) {
    this.rootView = rootView;
    this.ivExampleNoteOutlineTutorialBg = ivExampleNoteOutlineTutorialBg;
    this.layoutYoutubeEditPinTutorial = layoutYoutubeEditPinTutorial;
    this.tvExampleNoteOutlineTutorialDescription = tvExampleNoteOutlineTutorialDescription;
    this.tvExampleNoteOutlineTutorialGotIt = tvExampleNoteOutlineTutorialGotIt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExampleNoteOutlineToturialBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is built without parent-derived layout params and the caller
    // must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExampleNoteOutlineToturialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View as the layout root rather than the
    // parent. This lets bind cast it and find children under it.
    View root = inflater.inflate(R.layout.view_example_note_outline_toturial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExampleNoteOutlineToturialBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.iv_example_note_outline_tutorial_bg;
      ImageView ivExampleNoteOutlineTutorialBg = ViewBindings.findChildViewById(rootView, id);
      if (ivExampleNoteOutlineTutorialBg == null) {
        break missingId;
      }

      // This is an alias of the root, not a lookup, so it can never be missing. A root of another
      // class fails here with ClassCastException instead of the NullPointerException below.
      ConstraintLayout layoutYoutubeEditPinTutorial = (ConstraintLayout) rootView;

      id = R.id.tv_example_note_outline_tutorial_description;
      TextView tvExampleNoteOutlineTutorialDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleNoteOutlineTutorialDescription == null) {
        break missingId;
      }

      id = R.id.tv_example_note_outline_tutorial_got_it;
      TextView tvExampleNoteOutlineTutorialGotIt = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleNoteOutlineTutorialGotIt == null) {
        break missingId;
      }

      return new ViewExampleNoteOutlineToturialBinding((ConstraintLayout) rootView,
          ivExampleNoteOutlineTutorialBg, layoutYoutubeEditPinTutorial,
          tvExampleNoteOutlineTutorialDescription, tvExampleNoteOutlineTutorialGotIt);
    }
    // If both the description and the got-it text are absent, the description's id is checked
    // first, so only its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
