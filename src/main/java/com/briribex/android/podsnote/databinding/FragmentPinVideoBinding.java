/*
 * Binds the fragment_pin_video layout: a ConstraintLayout root with a Button, an ImageView, a
 * ProgressBar and two RecyclerViews, all of them required. Either inflate overload creates the
 * tree and passes its root to bind. bind looks up each child by id in declaration order and builds
 * the holder only if all five exist; otherwise it throws a NullPointerException naming the first
 * id it could not find.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.android.podsnote.R;

public final class FragmentPinVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btPinVideoRetry;

  @NonNull
  public final ImageView ivPinVideoEmpty;

  @NonNull
  public final ProgressBar pbPinVideoProgress;

  /**
   * Each of the two lists is found by its own id, so both must exist in the layout; binding leaves
   * them without an adapter.
   */
  @NonNull
  public final RecyclerView rvPinVideoCards;

  @NonNull
  public final RecyclerView rvPinVideoLabels;

  private FragmentPinVideoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btPinVideoRetry,
      @NonNull ImageView ivPinVideoEmpty, @NonNull ProgressBar pbPinVideoProgress,
      @NonNull RecyclerView rvPinVideoCards, @NonNull RecyclerView rvPinVideoLabels) {
    this.rootView = rootView;
    this.btPinVideoRetry = btPinVideoRetry;
    this.ivPinVideoEmpty = ivPinVideoEmpty;
    this.pbPinVideoProgress = pbPinVideoProgress;
    this.rvPinVideoCards = rvPinVideoCards;
    this.rvPinVideoLabels = rvPinVideoLabels;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With true, LayoutInflater would return parent instead of the new root, so false is passed
    // and addView is called by hand afterwards. That call requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pin_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinVideoBinding bind(@NonNull View rootView) {
    int id;
    // Every null check breaks here to the one shared throw, and id then holds the lookup that
    // failed. Example: a layout lacking pb_pinVideo_progress passes the button and image checks
    // and stops at the third, so the message names pb_pinVideo_progress.
    missingId: {
      id = R.id.bt_pinVideo_retry;
      Button btPinVideoRetry = ViewBindings.findChildViewById(rootView, id);
      if (btPinVideoRetry == null) {
        break missingId;
      }

      id = R.id.iv_pinVideo_empty;
      ImageView ivPinVideoEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivPinVideoEmpty == null) {
        break missingId;
      }

      id = R.id.pb_pinVideo_progress;
      ProgressBar pbPinVideoProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbPinVideoProgress == null) {
        break missingId;
      }

      id = R.id.rv_pinVideo_cards;
      RecyclerView rvPinVideoCards = ViewBindings.findChildViewById(rootView, id);
      if (rvPinVideoCards == null) {
        break missingId;
      }

      id = R.id.rv_pinVideo_labels;
      RecyclerView rvPinVideoLabels = ViewBindings.findChildViewById(rootView, id);
      if (rvPinVideoLabels == null) {
        break missingId;
      }

      // Reached only once all five views are found. The cast demands that the root view be a
      // ConstraintLayout.
      return new FragmentPinVideoBinding((ConstraintLayout) rootView, btPinVideoRetry,
          ivPinVideoEmpty, pbPinVideoProgress, rvPinVideoCards, rvPinVideoLabels);
    }
    // Turns the failing numeric id into its resource name, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
