/*
 * Binds the dialog_exit_inspod layout, whose root is a LinearLayout, to its FrameLayout container
 * and its TextView. inflate creates the tree, and bind verifies both children in order, container
 * first, so a layout missing both reports the container. Unlike the dialog bindings above, the
 * root is cast to LinearLayout rather than CardView, so any view passed to bind must be a
 * LinearLayout.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.android.podsnote.R;

public final class DialogExitInspodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutExitInspodContainer;

  @NonNull
  public final TextView textViewExitInspodPressAgain;

  private DialogExitInspodBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayoutExitInspodContainer,
      @NonNull TextView textViewExitInspodPressAgain) {
    this.rootView = rootView;
    this.frameLayoutExitInspodContainer = frameLayoutExitInspodContainer;
    this.textViewExitInspodPressAgain = textViewExitInspodPressAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitInspodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitInspodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exit_inspod, parent, false);
    // addView appends the root as the parent's last child, using the params computed during
    // inflation. parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitInspodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frameLayout_exit_Inspod_container;
      FrameLayout frameLayoutExitInspodContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutExitInspodContainer == null) {
        break missingId;
      }

      id = R.id.textView_exit_Inspod_press_again;
      TextView textViewExitInspodPressAgain = ViewBindings.findChildViewById(rootView, id);
      if (textViewExitInspodPressAgain == null) {
        break missingId;
      }

      return new DialogExitInspodBinding((LinearLayout) rootView, frameLayoutExitInspodContainer,
          textViewExitInspodPressAgain);
    }
    // The resource name is looked up only on failure, so a successful bind costs just the two
    // child searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
