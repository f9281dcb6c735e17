/*
 * Binds the view_account_manager layout, a RelativeLayout root holding an app bar, toolbar, tab
 * layout, view pager, progress bar and logout button, to typed fields. inflate builds the tree and
 * passes it to bind, which must find all six views by ID or throw a NullPointerException naming
 * the first one missing. No view here is optional, so every field is non-null once construction
 * succeeds.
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

public final class ViewAccountManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button accountManageLogout;

  @NonNull
  public final ProgressBar accountManageProgressbar;

  @NonNull
  public final TabLayout accountManageTablayout;

  @NonNull
  public final Toolbar accountManageToolbar;

  @NonNull
  public final ViewPager accountManageViewpager;

  /**
   * AppBarLayout and TabLayout come from Material Components, Toolbar from AppCompat and ViewPager
   * from the AndroidX viewpager library; bind matches each by ID and casts it to that class.
   */
  @NonNull
  public final AppBarLayout appbarlayout;

  private ViewAccountManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button accountManageLogout, @NonNull ProgressBar accountManageProgressbar,
      @NonNull TabLayout accountManageTablayout, @NonNull Toolbar accountManageToolbar,
      @NonNull ViewPager accountManageViewpager, @NonNull AppBarLayout appbarlayout) {
    this.rootView = rootView;
    this.accountManageLogout = accountManageLogout;
    this.accountManageProgressbar = accountManageProgressbar;
    this.accountManageTablayout = accountManageTablayout;
    this.accountManageToolbar = accountManageToolbar;
    this.accountManageViewpager = accountManageViewpager;
    this.appbarlayout = appbarlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters are derived for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout's own root; attaching, if asked for, happens
    // through addView below.
    View root = inflater.inflate(R.layout.view_account_manager, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the listed order and stop at the first miss, so only one missing view is
    // reported: with both the toolbar and the view pager absent, the break at the toolbar check
    // leaves id at R.id.account_manage_toolbar.
    missingId: {
      id = R.id.account_manage_logout;
      Button accountManageLogout = ViewBindings.findChildViewById(rootView, id);
      if (accountManageLogout == null) {
        break missingId;
      }

      id = R.id.account_manage_progressbar;
      ProgressBar accountManageProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (accountManageProgressbar == null) {
        break missingId;
      }

      id = R.id.account_manage_tablayout;
      TabLayout accountManageTablayout = ViewBindings.findChildViewById(rootView, id);
      if (accountManageTablayout == null) {
        break missingId;
      }

      id = R.id.account_manage_toolbar;
      Toolbar accountManageToolbar = ViewBindings.findChildViewById(rootView, id);
      if (accountManageToolbar == null) {
        break missingId;
      }

      id = R.id.account_manage_viewpager;
      ViewPager accountManageViewpager = ViewBindings.findChildViewById(rootView, id);
      if (accountManageViewpager == null) {
        break missingId;
      }

      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout; it
      // runs only after all six views were found.
      return new ViewAccountManagerBinding((RelativeLayout) rootView, accountManageLogout,
          accountManageProgressbar, accountManageTablayout, accountManageToolbar,
          accountManageViewpager, appbarlayout);
    }
    // getResourceName turns the failed ID into its resource name; the exception propagates to the
    // caller of bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
