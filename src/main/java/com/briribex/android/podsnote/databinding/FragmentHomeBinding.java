/*
 * Holds the view tree of the fragment_home layout, whose root is a ConstraintLayout, and exposes
 * its nine required child views as final fields, among them a Toolbar, a FragmentContainerView and
 * a ConstraintLayout bar. Either inflate overload inflates the layout and hands the result to
 * bind. bind resolves the children in a fixed order and creates the binding only when none is
 * missing; otherwise it throws a NullPointerException that names the first absent id.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.briribex.android.podsnote.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the passed view to ConstraintLayout, so the layout's root
   * element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fbHomeAdd;

  @NonNull
  public final ImageView ivHomeAccountInfo;

  @NonNull
  public final ImageView ivHomeHome;

  @NonNull
  public final ImageView ivHomePin;

  @NonNull
  public final FragmentContainerView navHomeHostFragment;

  @NonNull
  public final Toolbar toolBarHome;

  @NonNull
  public final TextView tvHomeHome;

  @NonNull
  public final TextView tvHomePin;

  @NonNull
  public final ConstraintLayout viewGroupHomeActionBottomBar;

  /**
   * Reached only from bind after every view has been found, so all fields are non-null for the
   * binding's lifetime.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fbHomeAdd, @NonNull ImageView ivHomeAccountInfo,
      @NonNull ImageView ivHomeHome, @NonNull ImageView ivHomePin,
      @NonNull FragmentContainerView navHomeHostFragment, @NonNull Toolbar toolBarHome,
      @NonNull TextView tvHomeHome, @NonNull TextView tvHomePin,
      @NonNull ConstraintLayout viewGroupHomeActionBottomBar) {
    this.rootView = rootView;
    this.fbHomeAdd = fbHomeAdd;
    this.ivHomeAccountInfo = ivHomeAccountInfo;
    this.ivHomeHome = ivHomeHome;
    this.ivHomePin = ivHomePin;
    this.navHomeHostFragment = navHomeHostFragment;
    this.toolBarHome = toolBarHome;
    this.tvHomeHome = tvHomeHome;
    this.tvHomePin = tvHomePin;
    this.viewGroupHomeActionBottomBar = viewGroupHomeActionBottomBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach; the caller places getRoot
    // into the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used here only to build layout parameters; attaching happens
    // explicitly below, once.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException, so pass
    // a container whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any lookup that returns null breaks out of this block past the constructor; only the return
    // inside it leaves bind normally.
    missingId: {
      id = R.id.fb_home_add;
      FloatingActionButton fbHomeAdd = ViewBindings.findChildViewById(rootView, id);
      if (fbHomeAdd == null) {
        break missingId;
      }

      id = R.id.iv_home_accountInfo;
      ImageView ivHomeAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeAccountInfo == null) {
        break missingId;
      }

      id = R.id.iv_home_home;
      ImageView ivHomeHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeHome == null) {
        break missingId;
      }

      id = R.id.iv_home_pin;
      ImageView ivHomePin = ViewBindings.findChildViewById(rootView, id);
      if (ivHomePin == null) {
        break missingId;
      }

      id = R.id.nav_home_hostFragment;
      FragmentContainerView navHomeHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHomeHostFragment == null) {
        break missingId;
      }

      id = R.id.toolBar_home;
      // The declared type is the androidx Toolbar, so a view under this id of any other Toolbar
      // class fails the type check on assignment.
      Toolbar toolBarHome = ViewBindings.findChildViewById(rootView, id);
      if (toolBarHome == null) {
        break missingId;
      }

      id = R.id.tv_home_home;
      TextView tvHomeHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeHome == null) {
        break missingId;
      }

      id = R.id.tv_home_pin;
      TextView tvHomePin = ViewBindings.findChildViewById(rootView, id);
      if (tvHomePin == null) {
        break missingId;
      }

      id = R.id.viewGroup_home_actionBottomBar;
      ConstraintLayout viewGroupHomeActionBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupHomeActionBottomBar == null) {
        break missingId;
      }

      return new FragmentHomeBinding((ConstraintLayout) rootView, fbHomeAdd, ivHomeAccountInfo,
          ivHomeHome, ivHomePin, navHomeHostFragment, toolBarHome, tvHomeHome, tvHomePin,
          viewGroupHomeActionBottomBar);
    }
    // id keeps the last id assigned. If fb_home_add and iv_home_accountInfo are found but
    // iv_home_home is not, the message names iv_home_home as a full package:type/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
