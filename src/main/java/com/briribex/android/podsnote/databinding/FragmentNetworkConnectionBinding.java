/*
 * Binds the network connection screen layout, a ConstraintLayout root, to two ImageViews, a retry
 * ConstraintLayout and three TextViews for app name, title and description. Callers inflate
 * through either overload or call bind on a view they already hold. In each case bind walks six
 * ids in order and returns a binding holding every child, or throws naming the id it could not
 * find. Nothing here checks the network itself; the class only gives typed access to the views of
 * the layout.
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

public final class FragmentNetworkConnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNetworkConnection;

  @NonNull
  public final ImageView ivNetworkConnectionLogo;

  /**
   * A nested ConstraintLayout found by id like the leaf views. The binding exposes the container
   * and has no lookup of its own inside it.
   */
  @NonNull
  public final ConstraintLayout layoutNetworkConnectionRetry;

  @NonNull
  public final TextView tvNetworkConnectionAppName;

  @NonNull
  public final TextView tvNetworkConnectionDescription;

  @NonNull
  public final TextView tvNetworkConnectionTitle;

  private FragmentNetworkConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNetworkConnection, @NonNull ImageView ivNetworkConnectionLogo,
      @NonNull ConstraintLayout layoutNetworkConnectionRetry,
      @NonNull TextView tvNetworkConnectionAppName,
      @NonNull TextView tvNetworkConnectionDescription, @NonNull TextView tvNetworkConnectionTitle) {
    this.rootView = rootView;
    this.ivNetworkConnection = ivNetworkConnection;
    this.ivNetworkConnectionLogo = ivNetworkConnectionLogo;
    this.layoutNetworkConnectionRetry = layoutNetworkConnectionRetry;
    this.tvNetworkConnectionAppName = tvNetworkConnectionAppName;
    this.tvNetworkConnectionDescription = tvNetworkConnectionDescription;
    this.tvNetworkConnectionTitle = tvNetworkConnectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. No container builds the root's layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetworkConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed for attachToRoot so the call returns the inflated ConstraintLayout itself.
    // With true it would return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_network_connection, parent, false);
    // addView is called on parent only here, so a true attachToParent needs a non-null parent or a
    // NullPointerException is thrown before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkConnectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The six lookups run from the two image views through the retry layout to the three texts.
      // If the logo is missing but the first image exists, the exception names
      // iv_network_connection_logo.
      id = R.id.iv_network_connection;
      ImageView ivNetworkConnection = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkConnection == null) {
        break missingId;
      }

      id = R.id.iv_network_connection_logo;
      ImageView ivNetworkConnectionLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkConnectionLogo == null) {
        break missingId;
      }

      id = R.id.layout_network_connection_retry;
      // The lookup result is cast to ConstraintLayout on assignment. A view of another class under
      // this id throws ClassCastException instead of reaching the null check.
      ConstraintLayout layoutNetworkConnectionRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetworkConnectionRetry == null) {
        break missingId;
      }

      id = R.id.tv_network_connection_app_name;
      TextView tvNetworkConnectionAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkConnectionAppName == null) {
        break missingId;
      }

      id = R.id.tv_network_connection_description;
      TextView tvNetworkConnectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkConnectionDescription == null) {
        break missingId;
      }

      id = R.id.tv_network_connection_title;
      TextView tvNetworkConnectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkConnectionTitle == null) {
        break missingId;
      }

      // All six children exist here. The cast of the root to ConstraintLayout is the remaining
      // failure point, throwing ClassCastException for any other root type.
      return new FragmentNetworkConnectionBinding((ConstraintLayout) rootView,
          ivNetworkConnection, ivNetworkConnectionLogo, layoutNetworkConnectionRetry,
          tvNetworkConnectionAppName, tvNetworkConnectionDescription, tvNetworkConnectionTitle);
    }
    // Only a break reaches this point. id holds the first missing id, and getResourceName turns it
    // into a package:id/entry string for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
