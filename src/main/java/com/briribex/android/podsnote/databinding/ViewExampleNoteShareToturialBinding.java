/*
 * Binds the share example tutorial layout to typed fields for its background image, description
 * text and got-it text. Both inflate overloads funnel into bind, which looks up each child under
 * the root and passes them to the private constructor. bind throws NullPointerException carrying
 * the resource name of the first absent id.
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

public final class ViewExampleNoteShareToturialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivExampleNoteShareTutorialBg;

  /**
   * This field aliases the root itself; bind assigns the cast root here, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout layoutYoutubeEditPinTutorial;

  @NonNull
  public final TextView tvExampleNoteShareTutorialDescription;

  @NonNull
  public final TextView tvExampleNoteShareTutorialGotIt;

  private ViewExampleNoteShareToturialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivExampleNoteShareTutorialBg,
      @NonNull ConstraintLayout layoutYoutubeEditPinTutorial,
      @NonNull TextView tvExampleNoteShareTutorialDescription,
      @NonNull TextView tvExampleNoteShareTutorialGotIt) {
    this.rootView = rootView;
    this.ivExampleNoteShareTutorialBg = ivExampleNoteShareTutorialBg;
    this.layoutYoutubeEditPinTutorial = layoutYoutubeEditPinTutorial;
    this.tvExampleNoteShareTutorialDescription = tvExampleNoteShareTutorialDescription;
    this.tvExampleNoteShareTutorialGotIt = tvExampleNoteShareTutorialGotIt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExampleNoteShareToturialBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving placement and layout params
    // to whoever adds the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExampleNoteShareToturialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens afterward via
    // addView, which throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.view_example_note_share_toturial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExampleNoteShareToturialBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.iv_example_note_share_tutorial_bg;
      ImageView ivExampleNoteShareTutorialBg = ViewBindings.findChildViewById(rootView, id);
      if (ivExampleNoteShareTutorialBg == null) {
        break missingId;
      }

      // This cast assumes the layout's top view is a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      ConstraintLayout layoutYoutubeEditPinTutorial = (ConstraintLayout) rootView;

      id = R.id.tv_example_note_share_tutorial_description;
      TextView tvExampleNoteShareTutorialDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleNoteShareTutorialDescription == null) {
        break missingId;
      }

      id = R.id.tv_example_note_share_tutorial_got_it;
      TextView tvExampleNoteShareTutorialGotIt = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleNoteShareTutorialGotIt == null) {
        break missingId;
      }

      return new ViewExampleNoteShareToturialBinding((ConstraintLayout) rootView,
          ivExampleNoteShareTutorialBg, layoutYoutubeEditPinTutorial,
          tvExampleNoteShareTutorialDescription, tvExampleNoteShareTutorialGotIt);
    }
    // The lookups stop at the first null, so id names that view, and getResourceName gives its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
