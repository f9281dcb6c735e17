/*
 * Holds the view tree of the fragment_home2 layout and exposes its thirteen required child views
 * as final fields, with a ConstraintLayout as the root. Both inflate overloads end in bind, and a
 * tree inflated elsewhere can go to bind directly. bind looks up each child in a fixed order and
 * builds the binding only after every lookup has succeeded, so no instance ever holds a null view.
 * The first lookup that fails becomes a NullPointerException naming that view's id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.briribex.android.podsnote.R;

public final class FragmentHome2Binding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reachable only through getRoot; bind casts it to
   * ConstraintLayout, so a tree with any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fbHomeAddNote;

  @NonNull
  public final ImageView ivHomeAccountInfo;

  @NonNull
  public final ImageView ivHomeInspodLogo;

  @NonNull
  public final ImageView ivHomeSearch;

  @NonNull
  public final ImageView ivHomeVerifyMail;

  @NonNull
  public final ImageView ivHomeVerifyMailClose;

  @NonNull
  public final ConstraintLayout layoutHomeVerifyMail;

  @NonNull
  public final RecyclerView rvHomeAllLocalNotes;

  @NonNull
  public final RecyclerView rvHomeAllNotes;

  @NonNull
  public final RecyclerView rvHomeAllTags;

  @NonNull
  public final RecyclerView rvHomeSelectTags;

  @NonNull
  public final TextView tvHomeInspodTitle;

  @NonNull
  public final TextView tvHomeVerifyMail;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null;
   * the constructor only stores them.
   */
  private FragmentHome2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fbHomeAddNote, @NonNull ImageView ivHomeAccountInfo,
      @NonNull ImageView ivHomeInspodLogo, @NonNull ImageView ivHomeSearch,
      @NonNull ImageView ivHomeVerifyMail, @NonNull ImageView ivHomeVerifyMailClose,
      @NonNull ConstraintLayout layoutHomeVerifyMail, @NonNull RecyclerView rvHomeAllLocalNotes,
      @NonNull RecyclerView rvHomeAllNotes, @NonNull RecyclerView rvHomeAllTags,
      @NonNull RecyclerView rvHomeSelectTags, @NonNull TextView tvHomeInspodTitle,
      @NonNull TextView tvHomeVerifyMail) {
    this.rootView = rootView;
    this.fbHomeAddNote = fbHomeAddNote;
    this.ivHomeAccountInfo = ivHomeAccountInfo;
    this.ivHomeInspodLogo = ivHomeInspodLogo;
    this.ivHomeSearch = ivHomeSearch;
    this.ivHomeVerifyMail = ivHomeVerifyMail;
    this.ivHomeVerifyMailClose = ivHomeVerifyMailClose;
    this.layoutHomeVerifyMail = layoutHomeVerifyMail;
    this.rvHomeAllLocalNotes = rvHomeAllLocalNotes;
    this.rvHomeAllNotes = rvHomeAllNotes;
    this.rvHomeAllTags = rvHomeAllTags;
    this.rvHomeSelectTags = rvHomeSelectTags;
    this.tvHomeInspodTitle = tvHomeInspodTitle;
    this.tvHomeVerifyMail = tvHomeVerifyMail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout parameters from a
    // container and the caller has to add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout parameters suited to that
    // parent. The attach itself is left to the explicit addView below, so the root is added at
    // most once.
    View root = inflater.inflate(R.layout.fragment_home2, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHome2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block is the whole success path: any failed lookup breaks out past the
    // constructor call to the error lines below, and reaching the return means all thirteen views
    // were found.
    missingId: {
      id = R.id.fb_home_add_note;
      // The generic result is checked against the declared type on assignment, so a view that has
      // this id but a different class throws ClassCastException here instead of the missing-view
      // error.
      FloatingActionButton fbHomeAddNote = ViewBindings.findChildViewById(rootView, id);
      if (fbHomeAddNote == null) {
        break missingId;
      }

      id = R.id.iv_home_accountInfo;
      ImageView ivHomeAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeAccountInfo == null) {
        break missingId;
      }

      id = R.id.iv_home_inspod_logo;
      ImageView ivHomeInspodLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeInspodLogo == null) {
        break missingId;
      }

      id = R.id.iv_home_search;
      ImageView ivHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeSearch == null) {
        break missingId;
      }

      id = R.id.iv_home_verify_mail;
      ImageView ivHomeVerifyMail = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeVerifyMail == null) {
        break missingId;
      }

      id = R.id.iv_home_verify_mail_close;
      ImageView ivHomeVerifyMailClose = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeVerifyMailClose == null) {
        break missingId;
      }

      id = R.id.layout_home_verify_mail;
      ConstraintLayout layoutHomeVerifyMail = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeVerifyMail == null) {
        break missingId;
      }

      id = R.id.rv_home_all_local_notes;
      RecyclerView rvHomeAllLocalNotes = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeAllLocalNotes == null) {
        break missingId;
      }

      id = R.id.rv_home_all_notes;
      RecyclerView rvHomeAllNotes = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeAllNotes == null) {
        break missingId;
      }

      id = R.id.rv_home_all_tags;
      RecyclerView rvHomeAllTags = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeAllTags == null) {
        break missingId;
      }

      id = R.id.rv_home_select_tags;
      RecyclerView rvHomeSelectTags = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeSelectTags == null) {
        break missingId;
      }

      id = R.id.tv_home_inspod_title;
      TextView tvHomeInspodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeInspodTitle == null) {
        break missingId;
      }

      id = R.id.tv_home_verify_mail;
      TextView tvHomeVerifyMail = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeVerifyMail == null) {
        break missingId;
      }

      // All thirteen locals are non-null here; the cast assumes the layout's root element is a
      // ConstraintLayout.
      return new FragmentHome2Binding((ConstraintLayout) rootView, fbHomeAddNote, ivHomeAccountInfo,
          ivHomeInspodLogo, ivHomeSearch, ivHomeVerifyMail, ivHomeVerifyMailClose,
          layoutHomeVerifyMail, rvHomeAllLocalNotes, rvHomeAllNotes, rvHomeAllTags,
          rvHomeSelectTags, tvHomeInspodTitle, tvHomeVerifyMail);
    }
    // id still holds the value set just before the failing lookup. For example, if the first five
    // views are found and iv_home_verify_mail_close is missing, the message names that id in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
