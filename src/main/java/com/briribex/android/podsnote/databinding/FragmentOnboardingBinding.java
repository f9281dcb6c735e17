/*
 * Wraps the fragment_onboarding layout: a ConstraintLayout root holding an image, an inner
 * ConstraintLayout and a ViewPager2, all of them required. inflate creates the tree and delegates
 * to bind. bind resolves the three children by id, in order, and builds the immutable holder, or
 * throws naming the first child that is absent.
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
import androidx.viewpager2.widget.ViewPager2;

import com.briribex.android.podsnote.R;

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOnBoardingPageInfo;

  @NonNull
  public final ConstraintLayout layoutOnBoardingStart;

  /**
   * Binding only finds this pager; it sets no adapter or callback on it.
   */
  @NonNull
  public final ViewPager2 vpFragmentOnBoarding;

  private FragmentOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOnBoardingPageInfo, @NonNull ConstraintLayout layoutOnBoardingStart,
      @NonNull ViewPager2 vpFragmentOnBoarding) {
    this.rootView = rootView;
    this.ivOnBoardingPageInfo = ivOnBoardingPageInfo;
    this.layoutOnBoardingStart = layoutOnBoardingStart;
    this.vpFragmentOnBoarding = vpFragmentOnBoarding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than parent. Attaching happens next
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the code after this block with id still naming that view. Example: a
    // layout lacking layout_onBoarding_start passes the first check and breaks at the second, so
    // the message names layout_onBoarding_start, and vp_fragment_onBoarding is never looked up.
    missingId: {
      id = R.id.iv_onBoarding_page_info;
      ImageView ivOnBoardingPageInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivOnBoardingPageInfo == null) {
        break missingId;
      }

      id = R.id.layout_onBoarding_start;
      ConstraintLayout layoutOnBoardingStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnBoardingStart == null) {
        break missingId;
      }

      id = R.id.vp_fragment_onBoarding;
      ViewPager2 vpFragmentOnBoarding = ViewBindings.findChildViewById(rootView, id);
      if (vpFragmentOnBoarding == null) {
        break missingId;
      }

      return new FragmentOnboardingBinding((ConstraintLayout) rootView, ivOnBoardingPageInfo,
          layoutOnBoardingStart, vpFragmentOnBoarding);
    }
    // getResourceName gives the package:id/entry form, so the exception message identifies the
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
