/*
 * Binds the view_popupwnidow_editprofilepicture layout, rooted at a ConstraintLayout, to typed
 * fields for its two buttons and its title text. inflate builds the tree and passes it to bind,
 * which looks up the three views in order and constructs the binding only when all are present.
 */
package com.briribex.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.cloud.R;

public final class ViewPopupwnidowEditprofilepictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSheetTakePhoto;

  @NonNull
  public final Button btnSheetUploadPhoto;

  @NonNull
  public final TextView tvProfileInfoPopupWindowTitle;

  /**
   * Private, so every instance comes from bind with all three views already found.
   */
  private ViewPopupwnidowEditprofilepictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSheetTakePhoto, @NonNull Button btnSheetUploadPhoto,
      @NonNull TextView tvProfileInfoPopupWindowTitle) {
    this.rootView = rootView;
    this.btnSheetTakePhoto = btnSheetTakePhoto;
    this.btnSheetUploadPhoto = btnSheetUploadPhoto;
    this.tvProfileInfoPopupWindowTitle = tvProfileInfoPopupWindowTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupwnidowEditprofilepictureBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupwnidowEditprofilepictureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the binding root is the layout's own root; attachment, when asked
    // for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_popupwnidow_editprofilepicture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupwnidowEditprofilepictureBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Example: if btn_sheet_takePhoto is found but btn_sheet_uploadPhoto is not, id stays at
    // R.id.btn_sheet_uploadPhoto, the title lookup never runs, and the exception names that ID.
    missingId: {
      id = R.id.btn_sheet_takePhoto;
      Button btnSheetTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnSheetTakePhoto == null) {
        break missingId;
      }

      id = R.id.btn_sheet_uploadPhoto;
      Button btnSheetUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnSheetUploadPhoto == null) {
        break missingId;
      }

      id = R.id.tv_profileInfo_popupWindow_title;
      TextView tvProfileInfoPopupWindowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileInfoPopupWindowTitle == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ViewPopupwnidowEditprofilepictureBinding((ConstraintLayout) rootView,
          btnSheetTakePhoto, btnSheetUploadPhoto, tvProfileInfoPopupWindowTitle);
    }
    // Converts the ID left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
