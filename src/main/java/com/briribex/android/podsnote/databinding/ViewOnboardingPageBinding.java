/*
 * Gives typed access to the view_onboarding_page layout: a ConstraintLayout root holding an
 * ImageView and a TextView. inflate builds the tree and calls bind. bind finds the image first and
 * the title second, then builds the binding, or throws a NullPointerException naming the first id
 * it could not find.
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

public final class ViewOnboardingPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOnBoardingImg;

  @NonNull
  public final TextView tvOnBoardingTitle;

  private ViewOnboardingPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOnBoardingImg, @NonNull TextView tvOnBoardingTitle) {
    this.rootView = rootView;
    this.ivOnBoardingImg = ivOnBoardingImg;
    this.tvOnBoardingTitle = tvOnBoardingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOnboardingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOnboardingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives this layout's root; any attaching is done
    // by the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_onboarding_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOnboardingPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The image is looked up first, so if both views are missing the error names
      // iv_onBoarding_img.
      id = R.id.iv_onBoarding_img;
      ImageView ivOnBoardingImg = ViewBindings.findChildViewById(rootView, id);
      if (ivOnBoardingImg == null) {
        break missingId;
      }

      // Reached only when the image was found; a break here reports R.id.tv_onBoarding_title.
      id = R.id.tv_onBoarding_title;
      TextView tvOnBoardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnBoardingTitle == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; another root type throws ClassCastException after
      // both lookups have passed.
      return new ViewOnboardingPageBinding((ConstraintLayout) rootView, ivOnBoardingImg,
          tvOnBoardingTitle);
    }
    // Only a break reaches this line, so id is the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
