/*
 * Binds the moment example tutorial layout to typed fields so callers use references instead of id
 * lookups. Either inflate overload builds the view tree and passes its root to bind. bind resolves
 * each required child by id and only then calls the private constructor. The fields are final, so
 * a binding stays tied to one tree; if a child is missing, bind throws instead of returning a
 * partial binding.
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

public final class ViewExampleNoteMomentToturialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivExampleNoteMomentTutorialBg;

  /**
   * This holds the same object as rootView: bind fills it with the root itself cast to
   * ConstraintLayout, not with a child it looked up.
   */
  @NonNull
  public final ConstraintLayout layoutExampleNoteMomentTutorial;

  @NonNull
  public final TextView tvExampleNoteMomentTutorialDescription;

  @NonNull
  public final TextView tvExampleNoteMomentTutorialNext;

  @NonNull
  public final TextView tvExampleNoteMomentTutorialSkip;

  private ViewExampleNoteMomentToturialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivExampleNoteMomentTutorialBg,
      @NonNull ConstraintLayout layoutExampleNoteMomentTutorial,
      @NonNull TextView tvExampleNoteMomentTutorialDescription,
      @NonNull TextView tvExampleNoteMomentTutorialNext,
      @NonNull TextView tvExampleNoteMomentTutorialSkip) {
    this.rootView = rootView;
    this.ivExampleNoteMomentTutorialBg = ivExampleNoteMomentTutorialBg;
    this.layoutExampleNoteMomentTutorial = layoutExampleNoteMomentTutorial;
    this.tvExampleNoteMomentTutorialDescription = tvExampleNoteMomentTutorialDescription;
    this.tvExampleNoteMomentTutorialNext = tvExampleNoteMomentTutorialNext;
    this.tvExampleNoteMomentTutorialSkip = tvExampleNoteMomentTutorialSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExampleNoteMomentToturialBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, so the root's
    // layout attributes from XML are dropped and a container supplies defaults when it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExampleNoteMomentToturialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root, which bind needs;
    // parent only supplies layout params here. When attachToParent is true the root is added by
    // hand below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_example_note_moment_toturial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExampleNoteMomentToturialBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.iv_example_note_moment_tutorial_bg;
      ImageView ivExampleNoteMomentTutorialBg = ViewBindings.findChildViewById(rootView, id);
      if (ivExampleNoteMomentTutorialBg == null) {
        break missingId;
      }

      // This cast comes after the background lookup, so a layout lacking that image reports the
      // missing id before a wrong root type can raise ClassCastException.
      ConstraintLayout layoutExampleNoteMomentTutorial = (ConstraintLayout) rootView;

      id = R.id.tv_example_note_moment_tutorial_description;
      TextView tvExampleNoteMomentTutorialDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleNoteMomentTutorialDescription == null) {
        break missingId;
      }

      id = R.id.tv_example_note_moment_tutorial_next;
      TextView tvExampleNoteMomentTutorialNext = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleNoteMomentTutorialNext == null) {
        break missingId;
      }

      id = R.id.tv_example_note_moment_tutorial_skip;
      TextView tvExampleNoteMomentTutorialSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleNoteMomentTutorialSkip == null) {
        break missingId;
      }

      return new ViewExampleNoteMomentToturialBinding((ConstraintLayout) rootView,
          ivExampleNoteMomentTutorialBg, layoutExampleNoteMomentTutorial,
          tvExampleNoteMomentTutorialDescription, tvExampleNoteMomentTutorialNext,
          tvExampleNoteMomentTutorialSkip);
    }
    // id was reassigned before each lookup, so it holds the first id that failed; getResourceName
    // turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
