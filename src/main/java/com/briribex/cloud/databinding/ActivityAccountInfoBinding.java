/*
 * Wraps the activity_account_info layout in an object exposing its RelativeLayout root and six
 * required widgets: a logout button, progress bar, tab layout, toolbar, pager and app bar. inflate
 * creates the tree and passes its root to bind, which resolves each ID in a fixed order and either
 * builds the instance or stops at the first absent view and throws with its resource name.
 */
package com.briribex.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.briribex.cloud.R;

/**
 * Every field is final and non-null, so a caller holding an instance can use each widget without
 * checking.
 */
public final class ActivityAccountInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button accountInfoLogout;

  @NonNull
  public final ProgressBar accountInfoProgressbar;

  @NonNull
  public final TabLayout accountInfoTabLayout;

  @NonNull
  public final Toolbar accountInfoToolbar;

  @NonNull
  public final ViewPager accountInfoViewpager;

  @NonNull
  public final AppBarLayout appBarLayout;

  private ActivityAccountInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button accountInfoLogout, @NonNull ProgressBar accountInfoProgressbar,
      @NonNull TabLayout accountInfoTabLayout, @NonNull Toolbar accountInfoToolbar,
      @NonNull ViewPager accountInfoViewpager, @NonNull AppBarLayout appBarLayout) {
    this.rootView = rootView;
    this.accountInfoLogout = accountInfoLogout;
    this.accountInfoProgressbar = accountInfoProgressbar;
    this.accountInfoTabLayout = accountInfoTabLayout;
    this.accountInfoToolbar = accountInfoToolbar;
    this.accountInfoViewpager = accountInfoViewpager;
    this.appBarLayout = appBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: with no parent, the returned root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; attaching here would return parent instead
    // and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_account_info, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The logout button is looked up first; each later lookup runs only once every earlier one
      // has succeeded.
      id = R.id.account_info_logout;
      Button accountInfoLogout = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoLogout == null) {
        break missingId;
      }

      id = R.id.account_info_progressbar;
      ProgressBar accountInfoProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoProgressbar == null) {
        break missingId;
      }

      id = R.id.account_info_tab_layout;
      TabLayout accountInfoTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoTabLayout == null) {
        break missingId;
      }

      id = R.id.account_info_toolbar;
      Toolbar accountInfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoToolbar == null) {
        break missingId;
      }

      id = R.id.account_info_viewpager;
      ViewPager accountInfoViewpager = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoViewpager == null) {
        break missingId;
      }

      // app_bar_layout is checked last, so it is reported only when the five views above it were
      // found.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a RelativeLayout.
      return new ActivityAccountInfoBinding((RelativeLayout) rootView, accountInfoLogout,
          accountInfoProgressbar, accountInfoTabLayout, accountInfoToolbar, accountInfoViewpager,
          appBarLayout);
    }
    // id still holds the value that failed, for example R.id.account_info_toolbar if only the
    // toolbar is missing, and getResourceName makes it readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
