/*
 * Binds the view_profile_setting layout, rooted at a RelativeLayout, to six typed views: two
 * layout containers, a circular image, a RecyclerView, an EditText and a Button. Both inflate
 * overloads end in bind, which looks up each view by ID in a fixed order and either constructs the
 * binding or throws naming the first missing ID. The binding only stores references; adapters,
 * text and listeners are left to callers.
 */
package com.briribex.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.cloud.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewProfileSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout avatarLoadingView;

  @NonNull
  public final LinearLayout profileAvatarLayout;

  /**
   * CircleImageView comes from the de.hdodenhof library and is looked up like any other view.
   */
  @NonNull
  public final CircleImageView profileCurrentAvatar;

  /**
   * No adapter or layout manager is set here; callers must attach both before any items appear.
   */
  @NonNull
  public final RecyclerView profileDefaultIconRecyclerview;

  @NonNull
  public final EditText profileDisplayName;

  @NonNull
  public final Button profileSave;

  /**
   * Private so that every instance comes from bind with all six views present.
   */
  private ViewProfileSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout avatarLoadingView, @NonNull LinearLayout profileAvatarLayout,
      @NonNull CircleImageView profileCurrentAvatar,
      @NonNull RecyclerView profileDefaultIconRecyclerview, @NonNull EditText profileDisplayName,
      @NonNull Button profileSave) {
    this.rootView = rootView;
    this.avatarLoadingView = avatarLoadingView;
    this.profileAvatarLayout = profileAvatarLayout;
    this.profileCurrentAvatar = profileCurrentAvatar;
    this.profileDefaultIconRecyclerview = profileDefaultIconRecyclerview;
    this.profileDisplayName = profileDisplayName;
    this.profileSave = profileSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the binding root is always the layout's own RelativeLayout.
    View root = inflater.inflate(R.layout.view_profile_setting, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileSettingBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Example: if profile_display_name is missing, the first four lookups pass, id is left at
    // R.id.profile_display_name, and profile_save is never searched.
    missingId: {
      id = R.id.avatar_loading_view;
      FrameLayout avatarLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (avatarLoadingView == null) {
        break missingId;
      }

      id = R.id.profile_avatar_layout;
      LinearLayout profileAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatarLayout == null) {
        break missingId;
      }

      id = R.id.profile_current_avatar;
      CircleImageView profileCurrentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileCurrentAvatar == null) {
        break missingId;
      }

      id = R.id.profile_default_icon_recyclerview;
      // A view with this ID that is not a RecyclerView fails here with ClassCastException rather
      // than the missing-view error.
      RecyclerView profileDefaultIconRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (profileDefaultIconRecyclerview == null) {
        break missingId;
      }

      id = R.id.profile_display_name;
      EditText profileDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (profileDisplayName == null) {
        break missingId;
      }

      id = R.id.profile_save;
      Button profileSave = ViewBindings.findChildViewById(rootView, id);
      if (profileSave == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires rootView to be a
      // RelativeLayout.
      return new ViewProfileSettingBinding((RelativeLayout) rootView, avatarLoadingView,
          profileAvatarLayout, profileCurrentAvatar, profileDefaultIconRecyclerview,
          profileDisplayName, profileSave);
    }
    // Resolves the ID the break left in id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
