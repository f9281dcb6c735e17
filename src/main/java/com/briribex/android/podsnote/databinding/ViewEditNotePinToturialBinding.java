/*
 * Binds a tutorial overlay layout whose root is a ConstraintLayout to typed fields for a
 * background image, a description label and a confirm label. One extra field refers to the root
 * itself. inflate builds the layout and always defers to bind. bind checks the three child ids in
 * order and throws a NullPointerException naming the first one missing.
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

public final class ViewEditNotePinToturialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivYoutubeEditPinTutorialBg;

  /**
   * This is the same object as rootView, so it and getRoot always return the same view.
   */
  @NonNull
  public final ConstraintLayout layoutYoutubeEditPinTutorial;

  @NonNull
  public final TextView tvYoutubeEditPinTutorialDescription;

  @NonNull
  public final TextView tvYoutubeEditPinTutorialGotIt;

  private ViewEditNotePinToturialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivYoutubeEditPinTutorialBg,
      @NonNull ConstraintLayout layoutYoutubeEditPinTutorial,
      @NonNull TextView tvYoutubeEditPinTutorialDescription,
      @NonNull TextView tvYoutubeEditPinTutorialGotIt) {
    this.rootView = rootView;
    this.ivYoutubeEditPinTutorialBg = ivYoutubeEditPinTutorialBg;
    this.layoutYoutubeEditPinTutorial = layoutYoutubeEditPinTutorial;
    this.tvYoutubeEditPinTutorialDescription = tvYoutubeEditPinTutorialDescription;
    this.tvYoutubeEditPinTutorialGotIt = tvYoutubeEditPinTutorialGotIt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditNotePinToturialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditNotePinToturialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the inflater return the layout root, not parent. Attaching
    // afterwards requires a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_edit_note_pin_toturial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditNotePinToturialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only the three child views are looked up; the root-level layout is taken from rootView, not
    // searched for.
    missingId: {
      id = R.id.iv_youtube_edit_pin_tutorial_bg;
      ImageView ivYoutubeEditPinTutorialBg = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutubeEditPinTutorialBg == null) {
        break missingId;
      }

      // The root itself is used as this view, with no lookup and no null check. The cast runs
      // after the first lookup but before the other two, so a root that is not a ConstraintLayout
      // throws ClassCastException before those labels are checked.
      ConstraintLayout layoutYoutubeEditPinTutorial = (ConstraintLayout) rootView;

      id = R.id.tv_youtube_edit_pin_tutorial_description;
      TextView tvYoutubeEditPinTutorialDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeEditPinTutorialDescription == null) {
        break missingId;
      }

      id = R.id.tv_youtube_edit_pin_tutorial_got_it;
      TextView tvYoutubeEditPinTutorialGotIt = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeEditPinTutorialGotIt == null) {
        break missingId;
      }

      // rootView and layoutYoutubeEditPinTutorial hold the same object here, so the constructor
      // gets it twice.
      return new ViewEditNotePinToturialBinding((ConstraintLayout) rootView, ivYoutubeEditPinTutorialBg,
          layoutYoutubeEditPinTutorial, tvYoutubeEditPinTutorialDescription,
          tvYoutubeEditPinTutorialGotIt);
    }
    // Reports the resource name of whichever of the three child ids failed; the root-level layout
    // can never be the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
