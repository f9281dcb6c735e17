/*
 * Binds the view_profileavatar layout, a ConstraintLayout holding one required ImageView; inflate
 * builds the tree and bind checks for that one view before constructing the binding.
 */
package com.briribex.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.cloud.R;

public final class ViewProfileavatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView recyclerViewProfileProfileIcon;

  /**
   * Private, so an instance exists only after bind found the image view.
   */
  private ViewProfileavatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView recyclerViewProfileProfileIcon) {
    this.rootView = rootView;
    this.recyclerViewProfileProfileIcon = recyclerViewProfileProfileIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileavatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileavatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the layout root; attaching afterwards requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_profileavatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileavatarBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // With a single view, the block either constructs the binding or breaks with id set to
    // R.id.recyclerView_profile_profileIcon, the only ID the error can name.
    missingId: {
      id = R.id.recyclerView_profile_profileIcon;
      ImageView recyclerViewProfileProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProfileProfileIcon == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ViewProfileavatarBinding((ConstraintLayout) rootView,
          recyclerViewProfileProfileIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
