/*
 * Binds the dialog_edit_delete_card layout, a CardView holding cancel, delete, description and
 * title text views. Callers get an instance either from inflate, which creates the tree from the
 * layout, or from bind, given a view already inflated from it. Either path checks all four
 * children before anything is returned. A missing child or a root that is not a CardView ends the
 * call with an exception instead of a binding.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.android.podsnote.R;

public final class DialogEditDeleteCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvDeleteCardDialogCancel;

  @NonNull
  public final TextView tvDeleteCardDialogDelete;

  @NonNull
  public final TextView tvDeleteCardDialogDescription;

  @NonNull
  public final TextView tvDeleteCardDialogTitle;

  /**
   * The constructor is private, so bind is the only place that builds instances and the only place
   * where the non-null guarantee on each field is enforced.
   */
  private DialogEditDeleteCardBinding(@NonNull CardView rootView,
      @NonNull TextView tvDeleteCardDialogCancel, @NonNull TextView tvDeleteCardDialogDelete,
      @NonNull TextView tvDeleteCardDialogDescription, @NonNull TextView tvDeleteCardDialogTitle) {
    this.rootView = rootView;
    this.tvDeleteCardDialogCancel = tvDeleteCardDialogCancel;
    this.tvDeleteCardDialogDelete = tvDeleteCardDialogDelete;
    this.tvDeleteCardDialogDescription = tvDeleteCardDialogDescription;
    this.tvDeleteCardDialogTitle = tvDeleteCardDialogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditDeleteCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditDeleteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_delete_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditDeleteCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cancel, delete, description, then title. If both delete and title are absent,
    // only delete is reported, because the block is left at the first null.
    missingId: {
      id = R.id.tv_deleteCardDialog_cancel;
      TextView tvDeleteCardDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteCardDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_deleteCardDialog_delete;
      TextView tvDeleteCardDialogDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteCardDialogDelete == null) {
        break missingId;
      }

      id = R.id.tv_deleteCardDialog_description;
      TextView tvDeleteCardDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteCardDialogDescription == null) {
        break missingId;
      }

      id = R.id.tv_deleteCardDialog_title;
      TextView tvDeleteCardDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteCardDialogTitle == null) {
        break missingId;
      }

      // The root's type is not checked until this cast, so a root of another type throws
      // ClassCastException only after all four children were found.
      return new DialogEditDeleteCardBinding((CardView) rootView, tvDeleteCardDialogCancel,
          tvDeleteCardDialogDelete, tvDeleteCardDialogDescription, tvDeleteCardDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
