/*
 * Binds the rename dialog layout to typed fields: a CardView holding an EditText for the new name
 * plus title, cancel and save texts. Inflation goes through the inflate overloads into bind. bind
 * resolves each child id in turn and returns a binding only when all four are found; otherwise it
 * throws, naming the missing id.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.android.podsnote.R;

public final class DialogRenameBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText editTextRenameDialogNewName;

  @NonNull
  public final TextView tvRenameDialogCancel;

  @NonNull
  public final TextView tvRenameDialogSave;

  @NonNull
  public final TextView tvRenameDialogTitle;

  private DialogRenameBinding(@NonNull CardView rootView,
      @NonNull EditText editTextRenameDialogNewName, @NonNull TextView tvRenameDialogCancel,
      @NonNull TextView tvRenameDialogSave, @NonNull TextView tvRenameDialogTitle) {
    this.rootView = rootView;
    this.editTextRenameDialogNewName = editTextRenameDialogNewName;
    this.tvRenameDialogCancel = tvRenameDialogCancel;
    this.tvRenameDialogSave = tvRenameDialogSave;
    this.tvRenameDialogTitle = tvRenameDialogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). Nothing is attached, and the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rename, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it. A null
    // parent here raises NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The EditText is checked first. If it and any TextView are both absent, the error names
      // editText_renameDialog_newName.
      id = R.id.editText_renameDialog_newName;
      EditText editTextRenameDialogNewName = ViewBindings.findChildViewById(rootView, id);
      if (editTextRenameDialogNewName == null) {
        break missingId;
      }

      id = R.id.tv_renameDialog_cancel;
      TextView tvRenameDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvRenameDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_renameDialog_save;
      TextView tvRenameDialogSave = ViewBindings.findChildViewById(rootView, id);
      if (tvRenameDialogSave == null) {
        break missingId;
      }

      id = R.id.tv_renameDialog_title;
      TextView tvRenameDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRenameDialogTitle == null) {
        break missingId;
      }

      // The root cast to CardView is the last step that can still fail, with ClassCastException
      // for any other root type.
      return new DialogRenameBinding((CardView) rootView, editTextRenameDialogNewName,
          tvRenameDialogCancel, tvRenameDialogSave, tvRenameDialogTitle);
    }
    // getResourceName turns the int id back into its package:id/entry name, so the message shows
    // which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
