/*
 * Gives typed access to the views of the profile-info layout, and requires every one of them. bind
 * is reached from either inflate overload or called directly. It looks up each view in a fixed
 * order and stops at the first one that is absent, throwing a NullPointerException that names that
 * view's ID. The root plays two parts: it is what getRoot returns, and it is also the
 * layoutProfileInfoParentLayout field, so both refer to the same object. Once bind returns, every
 * field is non-null.
 */
package com.briribex.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.briribex.cloud.R;

public final class ActivityKdancloudProfileinfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnProfileInfoBack;

  @NonNull
  public final ImageView btnProfileInfoEditProfileAvatar;

  @NonNull
  public final Button btnProfileInfoSave;

  @NonNull
  public final TextInputEditText etProfileInfoDisplayName;

  @NonNull
  public final ImageView ivProfileInfoUserAvatar;

  /**
   * Looked up by the layout_accountInfoBar ID within this layout's own tree; bind requires it like
   * every other view here.
   */
  @NonNull
  public final ConstraintLayout layoutAccountInfoBar;

  /**
   * Same object as rootView; bind assigns the root here rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout layoutProfileInfoParentLayout;

  @NonNull
  public final RecyclerView rvProfileInfoDefaultIcon;

  @NonNull
  public final TextView tvProfileInfoDisplayNameTitle;

  @NonNull
  public final TextView tvProfileInfoProfileInfo;

  @NonNull
  public final TextView tvProfileInfoProfileTitle;

  @NonNull
  public final TextInputLayout viewGroupProfileInfoName;

  /**
   * Typed as a plain View, so a view of any class with this ID satisfies the lookup and the
   * assignment.
   */
  @NonNull
  public final View viewProfileInfoDivider;

  /**
   * Private; only bind calls it, after every looked-up argument has passed its null check.
   */
  private ActivityKdancloudProfileinfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnProfileInfoBack, @NonNull ImageView btnProfileInfoEditProfileAvatar,
      @NonNull Button btnProfileInfoSave, @NonNull TextInputEditText etProfileInfoDisplayName,
      @NonNull ImageView ivProfileInfoUserAvatar, @NonNull ConstraintLayout layoutAccountInfoBar,
      @NonNull ConstraintLayout layoutProfileInfoParentLayout,
      @NonNull RecyclerView rvProfileInfoDefaultIcon,
      @NonNull TextView tvProfileInfoDisplayNameTitle, @NonNull TextView tvProfileInfoProfileInfo,
      @NonNull TextView tvProfileInfoProfileTitle,
      @NonNull TextInputLayout viewGroupProfileInfoName, @NonNull View viewProfileInfoDivider) {
    this.rootView = rootView;
    this.btnProfileInfoBack = btnProfileInfoBack;
    this.btnProfileInfoEditProfileAvatar = btnProfileInfoEditProfileAvatar;
    this.btnProfileInfoSave = btnProfileInfoSave;
    this.etProfileInfoDisplayName = etProfileInfoDisplayName;
    this.ivProfileInfoUserAvatar = ivProfileInfoUserAvatar;
    this.layoutAccountInfoBar = layoutAccountInfoBar;
    this.layoutProfileInfoParentLayout = layoutProfileInfoParentLayout;
    this.rvProfileInfoDefaultIcon = rvProfileInfoDefaultIcon;
    this.tvProfileInfoDisplayNameTitle = tvProfileInfoDisplayNameTitle;
    this.tvProfileInfoProfileInfo = tvProfileInfoProfileInfo;
    this.tvProfileInfoProfileTitle = tvProfileInfoProfileTitle;
    this.viewGroupProfileInfoName = viewGroupProfileInfoName;
    this.viewProfileInfoDivider = viewProfileInfoDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKdancloudProfileinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKdancloudProfileinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so that the layout root, not the parent, is returned and handed
    // to bind.
    View root = inflater.inflate(R.layout.activity_kdancloud_profileinfo, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKdancloudProfileinfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each check assigns id before its lookup, so a break leaves id naming the view that failed;
    // if several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.btn_profileInfo_back;
      ImageView btnProfileInfoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnProfileInfoBack == null) {
        break missingId;
      }

      id = R.id.btn_profileInfo_editProfileAvatar;
      ImageView btnProfileInfoEditProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (btnProfileInfoEditProfileAvatar == null) {
        break missingId;
      }

      id = R.id.btn_profileInfo_save;
      Button btnProfileInfoSave = ViewBindings.findChildViewById(rootView, id);
      if (btnProfileInfoSave == null) {
        break missingId;
      }

      id = R.id.et_profileInfo_displayName;
      TextInputEditText etProfileInfoDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (etProfileInfoDisplayName == null) {
        break missingId;
      }

      id = R.id.iv_profileInfo_userAvatar;
      ImageView ivProfileInfoUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileInfoUserAvatar == null) {
        break missingId;
      }

      id = R.id.layout_accountInfoBar;
      ConstraintLayout layoutAccountInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountInfoBar == null) {
        break missingId;
      }

      // No lookup and no null check, and id is not updated here; the cast throws
      // ClassCastException when the root is not a ConstraintLayout, even if views checked later
      // are also missing.
      ConstraintLayout layoutProfileInfoParentLayout = (ConstraintLayout) rootView;

      id = R.id.rv_profileInfo_defaultIcon;
      RecyclerView rvProfileInfoDefaultIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvProfileInfoDefaultIcon == null) {
        break missingId;
      }

      id = R.id.tv_profileInfo_displayNameTitle;
      TextView tvProfileInfoDisplayNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileInfoDisplayNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_profileInfo_profileInfo;
      TextView tvProfileInfoProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileInfoProfileInfo == null) {
        break missingId;
      }

      id = R.id.tv_profileInfo_profileTitle;
      TextView tvProfileInfoProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileInfoProfileTitle == null) {
        break missingId;
      }

      id = R.id.viewGroup_profileInfo_name;
      TextInputLayout viewGroupProfileInfoName = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupProfileInfoName == null) {
        break missingId;
      }

      id = R.id.view_profileInfo_divider;
      // The last required lookup; any View subclass with this ID passes.
      View viewProfileInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileInfoDivider == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have returned non-null views, so every constructor
      // argument meets its NonNull annotation.
      return new ActivityKdancloudProfileinfoBinding((ConstraintLayout) rootView,
          btnProfileInfoBack, btnProfileInfoEditProfileAvatar, btnProfileInfoSave,
          etProfileInfoDisplayName, ivProfileInfoUserAvatar, layoutAccountInfoBar,
          layoutProfileInfoParentLayout, rvProfileInfoDefaultIcon, tvProfileInfoDisplayNameTitle,
          tvProfileInfoProfileInfo, tvProfileInfoProfileTitle, viewGroupProfileInfoName,
          viewProfileInfoDivider);
    }
    // For example, if only rv_profileInfo_defaultIcon is absent, the six checks before it pass, id
    // is set to its ID, the break lands here, and the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
