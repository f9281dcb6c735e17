/*
 * Holds direct references to the twenty-six named child views of the activity_profile_info layout,
 * plus its ConstraintLayout root, in final fields, so callers reach each view without repeated
 * lookups. Both inflate methods end in bind, and callers holding an already inflated tree can call
 * bind directly. bind looks up every view by its R.id in a fixed order. It either returns a
 * binding with all fields set or throws a NullPointerException naming the first ID it could not
 * find. Because the constructor is private and runs only after all lookups succeed, no field of a
 * returned binding is null, and none changes afterwards.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.android.podsnote.R;

public final class ActivityProfileInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to ConstraintLayout, so a layout
   * whose top element is any other type fails there with a ClassCastException instead of producing
   * a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, this is assigned once in the constructor and can be read
   * directly; there is no lazy lookup and no way to swap the view later.
   */
  @NonNull
  public final CardView cvProfileInfoAvatar;

  @NonNull
  public final CardView cvProfileInfoEdit;

  @NonNull
  public final ImageView ivProfileInfoAccountHelp;

  @NonNull
  public final ImageView ivProfileInfoAvatar;

  @NonNull
  public final ImageView ivProfileInfoContactUs;

  @NonNull
  public final ImageView ivProfileInfoLogout;

  @NonNull
  public final ImageView ivProfileInfoShareWithFriend;

  /**
   * The four row containers are distinct view objects from the ImageView and TextView fields with
   * matching suffixes, so code that changes one does not touch the others.
   */
  @NonNull
  public final ConstraintLayout layoutProfileInfoAccountHelp;

  @NonNull
  public final ConstraintLayout layoutProfileInfoContactUs;

  @NonNull
  public final ConstraintLayout layoutProfileInfoLogout;

  @NonNull
  public final ConstraintLayout layoutProfileInfoShareWithFriend;

  @NonNull
  public final Toolbar toolBarProfileInfo;

  @NonNull
  public final TextView tvProfileInfoAccountHelp;

  @NonNull
  public final TextView tvProfileInfoAnd;

  @NonNull
  public final TextView tvProfileInfoAnd2;

  @NonNull
  public final TextView tvProfileInfoContactUs;

  @NonNull
  public final TextView tvProfileInfoGoogleApiDisclosure;

  @NonNull
  public final TextView tvProfileInfoInspodVersion;

  @NonNull
  public final TextView tvProfileInfoBririBex;

  @NonNull
  public final TextView tvProfileInfoLogout;

  @NonNull
  public final TextView tvProfileInfoPrivacyPolicy;

  @NonNull
  public final TextView tvProfileInfoShareWithFriend;

  @NonNull
  public final TextView tvProfileInfoTermsOfService;

  @NonNull
  public final TextView tvProfileInfoUserEmail;

  @NonNull
  public final TextView tvProfileInfoUserName;

  @NonNull
  public final TextView tvYoutubeEditTitle;

  /**
   * Only bind calls this, after each argument has been found, so the constructor stores the
   * references without checking them. Adding a view means adding a field, a parameter, an
   * assignment and a lookup in bind, all kept in the same order.
   */
  private ActivityProfileInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvProfileInfoAvatar, @NonNull CardView cvProfileInfoEdit,
      @NonNull ImageView ivProfileInfoAccountHelp, @NonNull ImageView ivProfileInfoAvatar,
      @NonNull ImageView ivProfileInfoContactUs, @NonNull ImageView ivProfileInfoLogout,
      @NonNull ImageView ivProfileInfoShareWithFriend,
      @NonNull ConstraintLayout layoutProfileInfoAccountHelp,
      @NonNull ConstraintLayout layoutProfileInfoContactUs,
      @NonNull ConstraintLayout layoutProfileInfoLogout,
      @NonNull ConstraintLayout layoutProfileInfoShareWithFriend,
      @NonNull Toolbar toolBarProfileInfo, @NonNull TextView tvProfileInfoAccountHelp,
      @NonNull TextView tvProfileInfoAnd, @NonNull TextView tvProfileInfoAnd2,
      @NonNull TextView tvProfileInfoContactUs, @NonNull TextView tvProfileInfoGoogleApiDisclosure,
      @NonNull TextView tvProfileInfoInspodVersion, @NonNull TextView tvProfileInfoBririBex,
      @NonNull TextView tvProfileInfoLogout, @NonNull TextView tvProfileInfoPrivacyPolicy,
      @NonNull TextView tvProfileInfoShareWithFriend, @NonNull TextView tvProfileInfoTermsOfService,
      @NonNull TextView tvProfileInfoUserEmail, @NonNull TextView tvProfileInfoUserName,
      @NonNull TextView tvYoutubeEditTitle) {
    // Plain assignments; the null checks for these arguments were already done in bind.
    this.rootView = rootView;
    this.cvProfileInfoAvatar = cvProfileInfoAvatar;
    this.cvProfileInfoEdit = cvProfileInfoEdit;
    this.ivProfileInfoAccountHelp = ivProfileInfoAccountHelp;
    this.ivProfileInfoAvatar = ivProfileInfoAvatar;
    this.ivProfileInfoContactUs = ivProfileInfoContactUs;
    this.ivProfileInfoLogout = ivProfileInfoLogout;
    this.ivProfileInfoShareWithFriend = ivProfileInfoShareWithFriend;
    this.layoutProfileInfoAccountHelp = layoutProfileInfoAccountHelp;
    this.layoutProfileInfoContactUs = layoutProfileInfoContactUs;
    this.layoutProfileInfoLogout = layoutProfileInfoLogout;
    this.layoutProfileInfoShareWithFriend = layoutProfileInfoShareWithFriend;
    this.toolBarProfileInfo = toolBarProfileInfo;
    this.tvProfileInfoAccountHelp = tvProfileInfoAccountHelp;
    this.tvProfileInfoAnd = tvProfileInfoAnd;
    this.tvProfileInfoAnd2 = tvProfileInfoAnd2;
    this.tvProfileInfoContactUs = tvProfileInfoContactUs;
    this.tvProfileInfoGoogleApiDisclosure = tvProfileInfoGoogleApiDisclosure;
    this.tvProfileInfoInspodVersion = tvProfileInfoInspodVersion;
    this.tvProfileInfoBririBex = tvProfileInfoBririBex;
    this.tvProfileInfoLogout = tvProfileInfoLogout;
    this.tvProfileInfoPrivacyPolicy = tvProfileInfoPrivacyPolicy;
    this.tvProfileInfoShareWithFriend = tvProfileInfoShareWithFriend;
    this.tvProfileInfoTermsOfService = tvProfileInfoTermsOfService;
    this.tvProfileInfoUserEmail = tvProfileInfoUserEmail;
    this.tvProfileInfoUserName = tvProfileInfoUserName;
    this.tvYoutubeEditTitle = tvYoutubeEditTitle;
  }

  /**
   * Returns the same view object bind received, typed as ConstraintLayout, so repeated calls
   * return one instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater cannot turn the root's layout_ attributes into LayoutParams,
   * so whoever places getRoot() in a container must supply them.
   */
  @NonNull
  public static ActivityProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_profile_info and hands the result to bind, so a layout missing any required
   * ID fails here with bind's NullPointerException.
   */
  @NonNull
  public static ActivityProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's LayoutParams from it.
    // attachToRoot stays false so that attaching happens in exactly one place, the addView call
    // below.
    View root = inflater.inflate(R.layout.activity_profile_info, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children in a fixed order, from cv_profile_info_avatar to tv_youtubeEdit_title.
   * The labeled block missingId lets any failed lookup jump past the return to the throw after it.
   * At that point id still holds the ID that failed, because it is overwritten just before each
   * lookup and nowhere else.
   */
  @NonNull
  public static ActivityProfileInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Example: if the avatar card is found but cv_profile_info_edit is not, id holds that second
    // ID when break runs. The remaining twenty-four lookups are skipped, and the message ends with
    // id/cv_profile_info_edit. Only the first missing view is ever reported.
    missingId: {
      id = R.id.cv_profile_info_avatar;
      // findChildViewById searches beneath rootView. If a view has this ID but a different class,
      // the assignment's implicit cast throws ClassCastException rather than yielding null.
      CardView cvProfileInfoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvProfileInfoAvatar == null) {
        break missingId;
      }

      id = R.id.cv_profile_info_edit;
      CardView cvProfileInfoEdit = ViewBindings.findChildViewById(rootView, id);
      if (cvProfileInfoEdit == null) {
        break missingId;
      }

      id = R.id.iv_profile_info_account_help;
      ImageView ivProfileInfoAccountHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileInfoAccountHelp == null) {
        break missingId;
      }

      id = R.id.iv_profile_info_avatar;
      ImageView ivProfileInfoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileInfoAvatar == null) {
        break missingId;
      }

      id = R.id.iv_profile_info_contact_us;
      ImageView ivProfileInfoContactUs = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileInfoContactUs == null) {
        break missingId;
      }

      id = R.id.iv_profile_info_logout;
      ImageView ivProfileInfoLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileInfoLogout == null) {
        break missingId;
      }

      id = R.id.iv_profile_info_share_with_friend;
      ImageView ivProfileInfoShareWithFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileInfoShareWithFriend == null) {
        break missingId;
      }

      id = R.id.layout_profile_info_account_help;
      ConstraintLayout layoutProfileInfoAccountHelp = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileInfoAccountHelp == null) {
        break missingId;
      }

      id = R.id.layout_profile_info_contact_us;
      ConstraintLayout layoutProfileInfoContactUs = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileInfoContactUs == null) {
        break missingId;
      }

      id = R.id.layout_profile_info_logout;
      ConstraintLayout layoutProfileInfoLogout = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileInfoLogout == null) {
        break missingId;
      }

      id = R.id.layout_profile_info_share_with_friend;
      ConstraintLayout layoutProfileInfoShareWithFriend = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileInfoShareWithFriend == null) {
        break missingId;
      }

      // This ID is spelled toolBar_profile_info with a capital B, unlike its neighbours; R field
      // names are case-sensitive, so the layout must match it exactly.
      id = R.id.toolBar_profile_info;
      Toolbar toolBarProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (toolBarProfileInfo == null) {
        break missingId;
      }

      id = R.id.tv_profile_info_account_help;
      TextView tvProfileInfoAccountHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileInfoAccountHelp == null) {
        break missingId;
      }

      id = R.id.tv_profile_info_and;
      TextView tvProfileInfoAnd = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileInfoAnd == null) {
        break missingId;
      }

      id = R.id.tv_profile_info_and_2;
      TextView tvProfileInfoAnd2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileInfoAnd2 == null) {
        break missingId;
      }

      id = R.id.tv_profile_info_contact_us;
      TextView tvProfileInfoContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileInfoContactUs == null) {
        break missingId;
      }

      id = R.id.tv_profile_info_google_api_disclosure;
      TextView tvProfileInfoGoogleApiDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileInfoGoogleApiDisclosure == null) {
        break missingId;
      }

      id = R.id.tv_profile_info_inspod_version;
      TextView tvProfileInfoInspodVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileInfoInspodVersion == null) {
        break missingId;
      }

      id = R.id.tv_profile_info_kdan_mobile;
      TextView tvProfileInfoBririBex = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileInfoBririBex == null) {
        break missingId;
      }

      id = R.id.tv_profile_info_logout;
      TextView tvProfileInfoLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileInfoLogout == null) {
        break missingId;
      }

      id = R.id.tv_profile_info_privacy_policy;
      TextView tvProfileInfoPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileInfoPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_profile_info_share_with_friend;
      TextView tvProfileInfoShareWithFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileInfoShareWithFriend == null) {
        break missingId;
      }

      id = R.id.tv_profile_info_terms_of_service;
      TextView tvProfileInfoTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileInfoTermsOfService == null) {
        break missingId;
      }

      id = R.id.tv_profile_info_user_email;
      TextView tvProfileInfoUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileInfoUserEmail == null) {
        break missingId;
      }

      id = R.id.tv_profile_info_user_name;
      TextView tvProfileInfoUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileInfoUserName == null) {
        break missingId;
      }

      id = R.id.tv_youtubeEdit_title;
      TextView tvYoutubeEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeEditTitle == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null. Arguments must
      // follow the constructor's parameter order. Many adjacent ones share a type, so a swap would
      // still compile and silently bind the wrong view to a field.
      return new ActivityProfileInfoBinding((ConstraintLayout) rootView, cvProfileInfoAvatar,
          cvProfileInfoEdit, ivProfileInfoAccountHelp, ivProfileInfoAvatar, ivProfileInfoContactUs,
          ivProfileInfoLogout, ivProfileInfoShareWithFriend, layoutProfileInfoAccountHelp,
          layoutProfileInfoContactUs, layoutProfileInfoLogout, layoutProfileInfoShareWithFriend,
          toolBarProfileInfo, tvProfileInfoAccountHelp, tvProfileInfoAnd, tvProfileInfoAnd2,
          tvProfileInfoContactUs, tvProfileInfoGoogleApiDisclosure, tvProfileInfoInspodVersion,
          tvProfileInfoBririBex, tvProfileInfoLogout, tvProfileInfoPrivacyPolicy,
          tvProfileInfoShareWithFriend, tvProfileInfoTermsOfService, tvProfileInfoUserEmail,
          tvProfileInfoUserName, tvYoutubeEditTitle);
    }
    // getResourceName gives the full package:type/entry form of the failing ID, which becomes the
    // tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers of bind and both inflate methods
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
