/*
 * Binds the fragment_loading layout, whose root must be a ConstraintLayout, to a holder for its
 * one required image. inflate builds the view tree and passes its root to bind, which looks up
 * that image by id and then either constructs the holder or throws.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.android.podsnote.R;

public final class FragmentLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoadingFragmentLogo;

  private FragmentLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLoadingFragmentLogo) {
    this.rootView = rootView;
    this.ivLoadingFragmentLogo = ivLoadingFragmentLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root itself reaches bind, not the parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadingBinding bind(@NonNull View rootView) {
    int id = R.id.iv_loadingFragment_logo;
    ImageView ivLoadingFragmentLogo = ViewBindings.findChildViewById(rootView, id);
    // With a single view there is no labeled block; the failure is reported right here, using the
    // resource name of the id.
    if (ivLoadingFragmentLogo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentLoadingBinding((ConstraintLayout) rootView, ivLoadingFragmentLogo);
  }
}
