/*
 * Binds the fragment_pin_audio layout, giving typed access to a Button, an ImageView, a
 * ProgressBar and two RecyclerViews under a ConstraintLayout root. inflate builds the tree from
 * XML and calls bind. bind resolves the five children by id, in the order the fields are declared,
 * and passes them to the private constructor. The holder keeps no other state, and bind can also
 * wrap a tree inflated elsewhere.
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

public final class FragmentPinAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btPinAudioRetry;

  @NonNull
  public final ImageView ivPinAudioEmpty;

  @NonNull
  public final ProgressBar pbPinAudioProgress;

  /**
   * The two RecyclerView fields come from separate ids, so each has its own lookup and the layout
   * must define both. Binding attaches no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvPinAudioCards;

  @NonNull
  public final RecyclerView rvPinAudioLabels;

  private FragmentPinAudioBinding(@NonNull ConstraintLayout rootView, @NonNull Button btPinAudioRetry,
      @NonNull ImageView ivPinAudioEmpty, @NonNull ProgressBar pbPinAudioProgress,
      @NonNull RecyclerView rvPinAudioCards, @NonNull RecyclerView rvPinAudioLabels) {
    this.rootView = rootView;
    this.btPinAudioRetry = btPinAudioRetry;
    this.ivPinAudioEmpty = ivPinAudioEmpty;
    this.pbPinAudioProgress = pbPinAudioProgress;
    this.rvPinAudioCards = rvPinAudioCards;
    this.rvPinAudioLabels = rvPinAudioLabels;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_pin_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinAudioBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one error path. id is reassigned before
    // each lookup, so after a break it holds the id that failed.
    missingId: {
      id = R.id.bt_pinAudio_retry;
      Button btPinAudioRetry = ViewBindings.findChildViewById(rootView, id);
      if (btPinAudioRetry == null) {
        break missingId;
      }

      id = R.id.iv_pinAudio_empty;
      ImageView ivPinAudioEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivPinAudioEmpty == null) {
        break missingId;
      }

      id = R.id.pb_pinAudio_progress;
      ProgressBar pbPinAudioProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbPinAudioProgress == null) {
        break missingId;
      }

      id = R.id.rv_pinAudio_cards;
      // Example: if rv_pinAudio_cards is absent, the first three lookups succeed, this one returns
      // null, and the error names rv_pinAudio_cards; rv_pinAudio_labels is never checked.
      RecyclerView rvPinAudioCards = ViewBindings.findChildViewById(rootView, id);
      if (rvPinAudioCards == null) {
        break missingId;
      }

      id = R.id.rv_pinAudio_labels;
      RecyclerView rvPinAudioLabels = ViewBindings.findChildViewById(rootView, id);
      if (rvPinAudioLabels == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new FragmentPinAudioBinding((ConstraintLayout) rootView, btPinAudioRetry,
          ivPinAudioEmpty, pbPinAudioProgress, rvPinAudioCards, rvPinAudioLabels);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
