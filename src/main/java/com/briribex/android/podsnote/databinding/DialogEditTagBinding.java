/*
 * Maps the dialog_edit_tag layout onto typed fields: a CardView root containing an EditText, an
 * ImageView, two ConstraintLayouts, a RecyclerView and four TextViews. inflate produces the tree
 * and defers to bind. bind checks the nine children in a fixed order and throws on the first
 * absent one. The binding only stores view references; filling the RecyclerView or reading the
 * EditText is left to code that holds the instance.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.android.podsnote.R;

public final class DialogEditTagBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText etEditTagDialogAddTag;

  @NonNull
  public final ImageView ivEditTagDialogAddTag;

  @NonNull
  public final ConstraintLayout layoutEditTagDialogAddTag;

  @NonNull
  public final ConstraintLayout layoutEditTagDialogTags;

  /**
   * The RecyclerView is handed over as found; no adapter or layout manager is set here, so the
   * caller attaches them.
   */
  @NonNull
  public final RecyclerView rvEditTagDialogTags;

  @NonNull
  public final TextView tvEditTagDialogCancel;

  @NonNull
  public final TextView tvEditTagDialogHashTag;

  @NonNull
  public final TextView tvEditTagDialogSave;

  @NonNull
  public final TextView tvEditTagDialogTitle;

  private DialogEditTagBinding(@NonNull CardView rootView,
      @NonNull EditText etEditTagDialogAddTag, @NonNull ImageView ivEditTagDialogAddTag,
      @NonNull ConstraintLayout layoutEditTagDialogAddTag,
      @NonNull ConstraintLayout layoutEditTagDialogTags,
      @NonNull RecyclerView rvEditTagDialogTags, @NonNull TextView tvEditTagDialogCancel,
      @NonNull TextView tvEditTagDialogHashTag, @NonNull TextView tvEditTagDialogSave,
      @NonNull TextView tvEditTagDialogTitle) {
    this.rootView = rootView;
    this.etEditTagDialogAddTag = etEditTagDialogAddTag;
    this.ivEditTagDialogAddTag = ivEditTagDialogAddTag;
    this.layoutEditTagDialogAddTag = layoutEditTagDialogAddTag;
    this.layoutEditTagDialogTags = layoutEditTagDialogTags;
    this.rvEditTagDialogTags = rvEditTagDialogTags;
    this.tvEditTagDialogCancel = tvEditTagDialogCancel;
    this.tvEditTagDialogHashTag = tvEditTagDialogHashTag;
    this.tvEditTagDialogSave = tvEditTagDialogSave;
    this.tvEditTagDialogTitle = tvEditTagDialogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created unattached and goes through the
    // same checks in bind.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditTagBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that it stays in scope for the error path after
    // break. Each step overwrites it before its own lookup.
    int id;
    missingId: {
      id = R.id.et_editTagDialog_addTag;
      EditText etEditTagDialogAddTag = ViewBindings.findChildViewById(rootView, id);
      if (etEditTagDialogAddTag == null) {
        break missingId;
      }

      id = R.id.iv_editTagDialog_addTag;
      ImageView ivEditTagDialogAddTag = ViewBindings.findChildViewById(rootView, id);
      if (ivEditTagDialogAddTag == null) {
        break missingId;
      }

      // The two ConstraintLayout lookups are checked like the leaf views, so a container missing
      // from the layout aborts the bind just as a missing text view would.
      id = R.id.layout_editTagDialog_addTag;
      ConstraintLayout layoutEditTagDialogAddTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditTagDialogAddTag == null) {
        break missingId;
      }

      id = R.id.layout_editTagDialog_tags;
      ConstraintLayout layoutEditTagDialogTags = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditTagDialogTags == null) {
        break missingId;
      }

      id = R.id.rv_editTagDialog_tags;
      RecyclerView rvEditTagDialogTags = ViewBindings.findChildViewById(rootView, id);
      if (rvEditTagDialogTags == null) {
        break missingId;
      }

      id = R.id.tv_editTagDialog_cancel;
      TextView tvEditTagDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTagDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_editTagDialog_hashTag;
      TextView tvEditTagDialogHashTag = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTagDialogHashTag == null) {
        break missingId;
      }

      id = R.id.tv_editTagDialog_save;
      TextView tvEditTagDialogSave = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTagDialogSave == null) {
        break missingId;
      }

      id = R.id.tv_editTagDialog_title;
      TextView tvEditTagDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTagDialogTitle == null) {
        break missingId;
      }

      // Reaching this line means all nine lookups returned non-null, which is what allows each
      // constructor parameter to carry @NonNull.
      return new DialogEditTagBinding((CardView) rootView, etEditTagDialogAddTag,
          ivEditTagDialogAddTag, layoutEditTagDialogAddTag, layoutEditTagDialogTags,
          rvEditTagDialogTags, tvEditTagDialogCancel, tvEditTagDialogHashTag, tvEditTagDialogSave,
          tvEditTagDialogTitle);
    }
    // For example, with a layout lacking only the save view, the checks pass through hashTag and
    // stop at save. The message then names com.briribex.android.podsnote:id/tv_editTagDialog_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
