/*
 * Binds the transcribe dialog layout, a CardView root, to ten typed children. These are two
 * ImageViews, a Guideline, a nested ConstraintLayout, four TextViews, a plain divider View and a
 * TranscribePreview. The inflate overloads create the view and pass it to bind, which resolves the
 * ten ids one after another and returns a binding only if every one is found. A missing child ends
 * the lookup at once and throws a NullPointerException naming that id, so fields of a returned
 * binding are never null. The custom TranscribePreview type is looked up the same way as the
 * platform views.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.android.podsnote.R;
import com.briribex.android.podsnote.screen.widget.TranscribePreview;

public final class DialogTranscribeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView cardViewTranscribeRedo;

  @NonNull
  public final ImageView cardViewTranscribeUndo;

  /**
   * Guideline is a View subclass from ConstraintLayout, so it is found by id like the other
   * children even though it draws nothing.
   */
  @NonNull
  public final Guideline glTranscribe;

  @NonNull
  public final ConstraintLayout layoutTranscribeTutorial;

  @NonNull
  public final TextView tvTranscribeCancel;

  @NonNull
  public final TextView tvTranscribeSubtitle;

  @NonNull
  public final TextView tvTranscribeTitle;

  @NonNull
  public final TextView tvTranscribeTranscribe;

  /**
   * Typed as plain View, so the binding exposes only View methods for it whatever subclass the
   * layout uses.
   */
  @NonNull
  public final View viewTranscribeDivider;

  @NonNull
  public final TranscribePreview viewTranscribePreview;

  private DialogTranscribeBinding(@NonNull CardView rootView,
      @NonNull ImageView cardViewTranscribeRedo, @NonNull ImageView cardViewTranscribeUndo,
      @NonNull Guideline glTranscribe, @NonNull ConstraintLayout layoutTranscribeTutorial,
      @NonNull TextView tvTranscribeCancel, @NonNull TextView tvTranscribeSubtitle,
      @NonNull TextView tvTranscribeTitle, @NonNull TextView tvTranscribeTranscribe,
      @NonNull View viewTranscribeDivider, @NonNull TranscribePreview viewTranscribePreview) {
    this.rootView = rootView;
    this.cardViewTranscribeRedo = cardViewTranscribeRedo;
    this.cardViewTranscribeUndo = cardViewTranscribeUndo;
    this.glTranscribe = glTranscribe;
    this.layoutTranscribeTutorial = layoutTranscribeTutorial;
    this.tvTranscribeCancel = tvTranscribeCancel;
    this.tvTranscribeSubtitle = tvTranscribeSubtitle;
    this.tvTranscribeTitle = tvTranscribeTitle;
    this.tvTranscribeTranscribe = tvTranscribeTranscribe;
    this.viewTranscribeDivider = viewTranscribeDivider;
    this.viewTranscribePreview = viewTranscribePreview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTranscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The root is neither given container layout params
    // nor attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTranscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the return value as the inflated CardView rather than
    // parent. bind relies on that to search the right subtree and to cast the root to CardView.
    View root = inflater.inflate(R.layout.dialog_transcribe, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, before any
    // lookup happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTranscribeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Ids are checked in field order. For example, with the redo view present and the undo view
      // missing, the lookup passes the first check and the exception names
      // cardView_transcribe_undo.
      id = R.id.cardView_transcribe_redo;
      ImageView cardViewTranscribeRedo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTranscribeRedo == null) {
        break missingId;
      }

      id = R.id.cardView_transcribe_undo;
      ImageView cardViewTranscribeUndo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTranscribeUndo == null) {
        break missingId;
      }

      id = R.id.gl_transcribe;
      Guideline glTranscribe = ViewBindings.findChildViewById(rootView, id);
      if (glTranscribe == null) {
        break missingId;
      }

      id = R.id.layout_transcribe_tutorial;
      // A nested ConstraintLayout found by id like any leaf view. The binding holds the container
      // itself and adds no fields for its contents.
      ConstraintLayout layoutTranscribeTutorial = ViewBindings.findChildViewById(rootView, id);
      if (layoutTranscribeTutorial == null) {
        break missingId;
      }

      id = R.id.tv_transcribe_cancel;
      TextView tvTranscribeCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvTranscribeCancel == null) {
        break missingId;
      }

      id = R.id.tv_transcribe_subtitle;
      TextView tvTranscribeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTranscribeSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_transcribe_title;
      TextView tvTranscribeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTranscribeTitle == null) {
        break missingId;
      }

      id = R.id.tv_transcribe_transcribe;
      TextView tvTranscribeTranscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvTranscribeTranscribe == null) {
        break missingId;
      }

      id = R.id.view_transcribe_divider;
      View viewTranscribeDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTranscribeDivider == null) {
        break missingId;
      }

      id = R.id.view_transcribe_preview;
      // findChildViewById is generic, so the found view is cast to TranscribePreview on
      // assignment. If the view with this id is of another class, a ClassCastException is thrown
      // instead of reaching the null check.
      TranscribePreview viewTranscribePreview = ViewBindings.findChildViewById(rootView, id);
      if (viewTranscribePreview == null) {
        break missingId;
      }

      // All ten children were found. Only the CardView cast of the root can still fail.
      return new DialogTranscribeBinding((CardView) rootView, cardViewTranscribeRedo,
          cardViewTranscribeUndo, glTranscribe, layoutTranscribeTutorial, tvTranscribeCancel,
          tvTranscribeSubtitle, tvTranscribeTitle, tvTranscribeTranscribe, viewTranscribeDivider,
          viewTranscribePreview);
    }
    // Here id holds the id that broke out of the block. It is the first absent one among the ten
    // in the order above, and getResourceName renders it as package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
