/*
 * Binds the view_note_information layout, a ConstraintLayout root, to six typed fields: a title
 * EditText, two ImageViews, two RecyclerViews and a plain View. inflate creates the tree and
 * passes its root to bind. bind resolves the six ids in the order the fields are declared, and
 * builds the binding only when all of them resolve. A missing id stops the lookups at once and
 * becomes a NullPointerException naming that id, so a returned binding never holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.android.podsnote.R;

public final class ViewNoteInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etNoteInfoTitle;

  @NonNull
  public final ImageView ivNoteInfoBack;

  @NonNull
  public final ImageView ivNoteInfoEdit;

  @NonNull
  public final RecyclerView rvNoteInfoCards;

  @NonNull
  public final RecyclerView rvNoteInfoTags;

  /**
   * Typed only as View, so a view of any class carrying this id in the layout satisfies bind.
   */
  @NonNull
  public final View viewNoteInfoDivider;

  private ViewNoteInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etNoteInfoTitle, @NonNull ImageView ivNoteInfoBack,
      @NonNull ImageView ivNoteInfoEdit, @NonNull RecyclerView rvNoteInfoCards,
      @NonNull RecyclerView rvNoteInfoTags, @NonNull View viewNoteInfoDivider) {
    this.rootView = rootView;
    this.etNoteInfoTitle = etNoteInfoTitle;
    this.ivNoteInfoBack = ivNoteInfoBack;
    this.ivNoteInfoEdit = ivNoteInfoEdit;
    this.rvNoteInfoCards = rvNoteInfoCards;
    this.rvNoteInfoTags = rvNoteInfoTags;
    this.viewNoteInfoDivider = viewNoteInfoDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not turned into layout params.
   */
  @NonNull
  public static ViewNoteInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoteInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is this layout's root, which bind
    // expects; the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.view_note_information, parent, false);
    // Attaching requires a non-null parent; the view is added before bind checks its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoteInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Example: if rv_noteInfo_cards is absent, the first three views are found, id equals
    // R.id.rv_noteInfo_cards at the break, and the tags and divider lookups are skipped.
    missingId: {
      id = R.id.et_noteInfo_title;
      EditText etNoteInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (etNoteInfoTitle == null) {
        break missingId;
      }

      id = R.id.iv_noteInfo_back;
      ImageView ivNoteInfoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNoteInfoBack == null) {
        break missingId;
      }

      id = R.id.iv_noteInfo_edit;
      ImageView ivNoteInfoEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivNoteInfoEdit == null) {
        break missingId;
      }

      id = R.id.rv_noteInfo_cards;
      RecyclerView rvNoteInfoCards = ViewBindings.findChildViewById(rootView, id);
      if (rvNoteInfoCards == null) {
        break missingId;
      }

      id = R.id.rv_noteInfo_tags;
      RecyclerView rvNoteInfoTags = ViewBindings.findChildViewById(rootView, id);
      if (rvNoteInfoTags == null) {
        break missingId;
      }

      id = R.id.view_noteInfo_divider;
      View viewNoteInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewNoteInfoDivider == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ViewNoteInformationBinding((ConstraintLayout) rootView, etNoteInfoTitle,
          ivNoteInfoBack, ivNoteInfoEdit, rvNoteInfoCards, rvNoteInfoTags, viewNoteInfoDivider);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly the
    // view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
