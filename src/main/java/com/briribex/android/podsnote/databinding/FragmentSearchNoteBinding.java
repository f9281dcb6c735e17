/*
 * Binds fragment_search_note to its ConstraintLayout root and five child views: an EditText, an
 * ImageView, a Material TabLayout, an inner ConstraintLayout and a FragmentContainerView. inflate
 * produces the tree and forwards it to bind. bind checks the five ids one by one and either builds
 * the object from all of them or throws on the first that cannot be found. The fields never change
 * after construction.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.briribex.android.podsnote.R;

public final class FragmentSearchNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearchText;

  @NonNull
  public final ImageView ivSearchNoteBack;

  @NonNull
  public final TabLayout layoutSearchNoteTab;

  /**
   * A ConstraintLayout below the root, separate from rootView. Both have the same type, but only
   * this one is looked up by id.
   */
  @NonNull
  public final ConstraintLayout layoutSearchNoteToolBar;

  /**
   * Bound only as a view; this class neither adds nor reads any fragment inside it.
   */
  @NonNull
  public final FragmentContainerView navSearchHostFragment;

  private FragmentSearchNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearchText, @NonNull ImageView ivSearchNoteBack,
      @NonNull TabLayout layoutSearchNoteTab,
      @NonNull ConstraintLayout layoutSearchNoteToolBar,
      @NonNull FragmentContainerView navSearchHostFragment) {
    this.rootView = rootView;
    this.etSearchText = etSearchText;
    this.ivSearchNoteBack = ivSearchNoteBack;
    this.layoutSearchNoteTab = layoutSearchNoteTab;
    this.layoutSearchNoteToolBar = layoutSearchNoteToolBar;
    this.navSearchHostFragment = navSearchHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root that bind casts, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_search_note, parent, false);
    // When true, parent must be non-null, or this call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchNoteBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If et_search_text is missing, the block stops at the first check and the other four ids are
    // never searched.
    missingId: {
      id = R.id.et_search_text;
      EditText etSearchText = ViewBindings.findChildViewById(rootView, id);
      if (etSearchText == null) {
        break missingId;
      }

      id = R.id.iv_search_note_back;
      ImageView ivSearchNoteBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchNoteBack == null) {
        break missingId;
      }

      id = R.id.layout_search_note_tab;
      TabLayout layoutSearchNoteTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchNoteTab == null) {
        break missingId;
      }

      id = R.id.layout_search_note_toolBar;
      ConstraintLayout layoutSearchNoteToolBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchNoteToolBar == null) {
        break missingId;
      }

      id = R.id.nav_search_hostFragment;
      FragmentContainerView navSearchHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navSearchHostFragment == null) {
        break missingId;
      }

      // All five views exist. The root cast throws ClassCastException if the top view is not a
      // ConstraintLayout.
      return new FragmentSearchNoteBinding((ConstraintLayout) rootView, etSearchText,
          ivSearchNoteBack, layoutSearchNoteTab, layoutSearchNoteToolBar, navSearchHostFragment);
    }
    // Reached only via break. The resource name of the failed id makes the error point at the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
