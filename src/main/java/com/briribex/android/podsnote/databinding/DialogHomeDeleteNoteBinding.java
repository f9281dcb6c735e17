/*
 * Binds the delete-note dialog layout, whose root is a CardView, to typed fields for its title,
 * description, cancel and delete texts. Either inflate overload creates the view and passes it to
 * bind, or a caller can pass an already inflated view straight to bind. bind looks up each child
 * by id in a fixed order. It either returns a binding with every field filled or throws, so a
 * returned binding never holds a null field.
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

public final class DialogHomeDeleteNoteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvDeleteNoteDialogCancel;

  @NonNull
  public final TextView tvDeleteNoteDialogDelete;

  @NonNull
  public final TextView tvDeleteNoteDialogDescription;

  @NonNull
  public final TextView tvDeleteNoteDialogTitle;

  private DialogHomeDeleteNoteBinding(@NonNull CardView rootView,
      @NonNull TextView tvDeleteNoteDialogCancel, @NonNull TextView tvDeleteNoteDialogDelete,
      @NonNull TextView tvDeleteNoteDialogDescription, @NonNull TextView tvDeleteNoteDialogTitle) {
    this.rootView = rootView;
    this.tvDeleteNoteDialogCancel = tvDeleteNoteDialogCancel;
    this.tvDeleteNoteDialogDelete = tvDeleteNoteDialogDelete;
    this.tvDeleteNoteDialogDescription = tvDeleteNoteDialogDescription;
    this.tvDeleteNoteDialogTitle = tvDeleteNoteDialogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeDeleteNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). There is no parent, so no container builds layout
    // params for the root, and addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeDeleteNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. With true, inflate would return the
    // parent instead of the inflated CardView, and bind would then search and cast the wrong view.
    // The parent still shapes the root's layout params, and the addView below does the attaching.
    // A true attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_home_delete_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeDeleteNoteBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_deleteNoteDialog_cancel;
      TextView tvDeleteNoteDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteNoteDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_deleteNoteDialog_delete;
      TextView tvDeleteNoteDialogDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteNoteDialogDelete == null) {
        break missingId;
      }

      id = R.id.tv_deleteNoteDialog_description;
      TextView tvDeleteNoteDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteNoteDialogDescription == null) {
        break missingId;
      }

      id = R.id.tv_deleteNoteDialog_title;
      TextView tvDeleteNoteDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteNoteDialogTitle == null) {
        break missingId;
      }

      // All four children were found by this point. The cast throws ClassCastException if the root
      // is not a CardView, so only a view with this layout's root type can be bound.
      return new DialogHomeDeleteNoteBinding((CardView) rootView, tvDeleteNoteDialogCancel,
          tvDeleteNoteDialogDelete, tvDeleteNoteDialogDescription, tvDeleteNoteDialogTitle);
    }
    // Reached only through a break, with id still holding the first id in lookup order that was
    // not found. For example, if cancel is present but delete is absent, the message ends with a
    // name of the form package:id/tv_deleteNoteDialog_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
