/*
 * Binds the landscape account-information layout: a root ConstraintLayout and 27 child views,
 * among them two Barriers, buttons, text fields, a ProgressBar, a RecyclerView and a nested
 * ConstraintLayout. Callers reach it through either inflate overload, which builds the view tree
 * and passes its root to bind, or by calling bind on a root they already hold. bind looks up each
 * id in a fixed order and stops at the first null, throwing with that id's resource name. Only a
 * complete set reaches the private constructor, so every public field is non-null for the object's
 * life.
 */
package com.briribex.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.cloud.R;

public final class ViewKdancloudAccountinfoLandscapeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the layout's root class so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper whose position follows the most extreme edge of the
   * views it references. It is held here like any other child and must exist in the layout for
   * bind to succeed.
   */
  @NonNull
  public final Barrier barrierAccountInfoCreditAndUpgradeBtn;

  @NonNull
  public final Barrier barrierAccountInfoProducts;

  @NonNull
  public final Button btnAccountInfoAccountHelp;

  /**
   * Declared as ImageView, not Button, so the view with this id in the layout must be an ImageView
   * or a subclass; the same holds for btnAccountInfoEdit.
   */
  @NonNull
  public final ImageView btnAccountInfoBack;

  @NonNull
  public final ImageView btnAccountInfoEdit;

  @NonNull
  public final Button btnAccountInfoLogout;

  @NonNull
  public final Button btnAccountInfoPrivacyPolicy;

  @NonNull
  public final Button btnAccountInfoSubmitReport;

  @NonNull
  public final Button btnAccountInfoTermsOfService;

  @NonNull
  public final Button btnAccountInfoUpgradeOption;

  @NonNull
  public final ImageView ivAccountInfoUserIcon;

  @NonNull
  public final ProgressBar pbAccountInfoPercentOfUsedStorage;

  @NonNull
  public final RecyclerView rvAccountInfoProduct;

  @NonNull
  public final TextView tvAccountInfoAccountInfo;

  @NonNull
  public final TextView tvAccountInfoCreditBalance;

  @NonNull
  public final TextView tvAccountInfoCreditBalanceTitle;

  @NonNull
  public final TextView tvAccountInfoEmail;

  @NonNull
  public final TextView tvAccountInfoPercentOfUsedStorage;

  @NonNull
  public final TextView tvAccountInfoSubscriptionEmptyStateDescription;

  @NonNull
  public final TextView tvAccountInfoSubscriptionEmptyStateTitle;

  @NonNull
  public final TextView tvAccountInfoSubscriptionTitle;

  @NonNull
  public final TextView tvAccountInfoUsedStorage;

  @NonNull
  public final TextView tvAccountInfoUserName;

  /**
   * Typed as plain View, so any View subclass under this id satisfies the lookup; the same applies
   * to the other View-typed dividers and the top bar.
   */
  @NonNull
  public final View viewAccountInfoBottomBarDivider;

  @NonNull
  public final View viewAccountInfoEmailSubscriptionDivider;

  /**
   * The only child typed as ConstraintLayout. findChildViewById searches below each child of the
   * root, so any ids nested inside this view are also found through the root.
   */
  @NonNull
  public final ConstraintLayout viewAccountInfoSubscriptionEmptyState;

  @NonNull
  public final View viewAccountInfoTopBar;

  /**
   * Takes the root first, then the 27 children in the same order that bind finds them; only bind
   * calls it, after checking each argument.
   */
  private ViewKdancloudAccountinfoLandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierAccountInfoCreditAndUpgradeBtn,
      @NonNull Barrier barrierAccountInfoProducts, @NonNull Button btnAccountInfoAccountHelp,
      @NonNull ImageView btnAccountInfoBack, @NonNull ImageView btnAccountInfoEdit,
      @NonNull Button btnAccountInfoLogout, @NonNull Button btnAccountInfoPrivacyPolicy,
      @NonNull Button btnAccountInfoSubmitReport, @NonNull Button btnAccountInfoTermsOfService,
      @NonNull Button btnAccountInfoUpgradeOption, @NonNull ImageView ivAccountInfoUserIcon,
      @NonNull ProgressBar pbAccountInfoPercentOfUsedStorage,
      @NonNull RecyclerView rvAccountInfoProduct, @NonNull TextView tvAccountInfoAccountInfo,
      @NonNull TextView tvAccountInfoCreditBalance,
      @NonNull TextView tvAccountInfoCreditBalanceTitle, @NonNull TextView tvAccountInfoEmail,
      @NonNull TextView tvAccountInfoPercentOfUsedStorage,
      @NonNull TextView tvAccountInfoSubscriptionEmptyStateDescription,
      @NonNull TextView tvAccountInfoSubscriptionEmptyStateTitle,
      @NonNull TextView tvAccountInfoSubscriptionTitle, @NonNull TextView tvAccountInfoUsedStorage,
      @NonNull TextView tvAccountInfoUserName, @NonNull View viewAccountInfoBottomBarDivider,
      @NonNull View viewAccountInfoEmailSubscriptionDivider,
      @NonNull ConstraintLayout viewAccountInfoSubscriptionEmptyState,
      @NonNull View viewAccountInfoTopBar) {
    // Plain assignments with no checks; null-safety rests entirely on bind having rejected nulls
    // before the call.
    this.rootView = rootView;
    this.barrierAccountInfoCreditAndUpgradeBtn = barrierAccountInfoCreditAndUpgradeBtn;
    this.barrierAccountInfoProducts = barrierAccountInfoProducts;
    this.btnAccountInfoAccountHelp = btnAccountInfoAccountHelp;
    this.btnAccountInfoBack = btnAccountInfoBack;
    this.btnAccountInfoEdit = btnAccountInfoEdit;
    this.btnAccountInfoLogout = btnAccountInfoLogout;
    this.btnAccountInfoPrivacyPolicy = btnAccountInfoPrivacyPolicy;
    this.btnAccountInfoSubmitReport = btnAccountInfoSubmitReport;
    this.btnAccountInfoTermsOfService = btnAccountInfoTermsOfService;
    this.btnAccountInfoUpgradeOption = btnAccountInfoUpgradeOption;
    this.ivAccountInfoUserIcon = ivAccountInfoUserIcon;
    this.pbAccountInfoPercentOfUsedStorage = pbAccountInfoPercentOfUsedStorage;
    this.rvAccountInfoProduct = rvAccountInfoProduct;
    this.tvAccountInfoAccountInfo = tvAccountInfoAccountInfo;
    this.tvAccountInfoCreditBalance = tvAccountInfoCreditBalance;
    this.tvAccountInfoCreditBalanceTitle = tvAccountInfoCreditBalanceTitle;
    this.tvAccountInfoEmail = tvAccountInfoEmail;
    this.tvAccountInfoPercentOfUsedStorage = tvAccountInfoPercentOfUsedStorage;
    this.tvAccountInfoSubscriptionEmptyStateDescription = tvAccountInfoSubscriptionEmptyStateDescription;
    this.tvAccountInfoSubscriptionEmptyStateTitle = tvAccountInfoSubscriptionEmptyStateTitle;
    this.tvAccountInfoSubscriptionTitle = tvAccountInfoSubscriptionTitle;
    this.tvAccountInfoUsedStorage = tvAccountInfoUsedStorage;
    this.tvAccountInfoUserName = tvAccountInfoUserName;
    this.viewAccountInfoBottomBarDivider = viewAccountInfoBottomBarDivider;
    this.viewAccountInfoEmailSubscriptionDivider = viewAccountInfoEmailSubscriptionDivider;
    this.viewAccountInfoSubscriptionEmptyState = viewAccountInfoSubscriptionEmptyState;
    this.viewAccountInfoTopBar = viewAccountInfoTopBar;
  }

  /**
   * Returns the ConstraintLayout given to bind, which after inflate(inflater, parent, true) is
   * already a child of parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKdancloudAccountinfoLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup from which to build the root's layout
    // parameters, and nothing is attached; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKdancloudAccountinfoLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the call returns the layout's root rather than parent; the optional
    // attach happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_kdancloud_accountinfo_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the root has already been added to
    // parent when the exception propagates.
    return bind(root);
  }

  /**
   * rootView must be the layout's top-level view, because its children are searched and it is cast
   * to ConstraintLayout at the end.
   */
  @NonNull
  public static ViewKdancloudAccountinfoLandscapeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Lookups run in field order, barriers first. id is overwritten before each lookup, so at a
    // break it always names the view just tried.
    missingId: {
      id = R.id.barrier_accountInfo_creditAndUpgradeBtn;
      // findChildViewById returns its result as the declared type, so a view of another class
      // under this id fails here with ClassCastException instead of breaking out.
      Barrier barrierAccountInfoCreditAndUpgradeBtn = ViewBindings.findChildViewById(rootView, id);
      if (barrierAccountInfoCreditAndUpgradeBtn == null) {
        break missingId;
      }

      id = R.id.barrier_accountInfo_products;
      Barrier barrierAccountInfoProducts = ViewBindings.findChildViewById(rootView, id);
      if (barrierAccountInfoProducts == null) {
        break missingId;
      }

      id = R.id.btn_accountInfo_accountHelp;
      Button btnAccountInfoAccountHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountInfoAccountHelp == null) {
        break missingId;
      }

      id = R.id.btn_accountInfo_back;
      ImageView btnAccountInfoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountInfoBack == null) {
        break missingId;
      }

      id = R.id.btn_accountInfo_edit;
      ImageView btnAccountInfoEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountInfoEdit == null) {
        break missingId;
      }

      // Example: if btn_accountInfo_logout is absent from the layout, the five lookups above
      // succeed, this one breaks out, and the message names btn_accountInfo_logout.
      id = R.id.btn_accountInfo_logout;
      Button btnAccountInfoLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountInfoLogout == null) {
        break missingId;
      }

      id = R.id.btn_accountInfo_privacyPolicy;
      Button btnAccountInfoPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountInfoPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btn_accountInfo_submitReport;
      Button btnAccountInfoSubmitReport = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountInfoSubmitReport == null) {
        break missingId;
      }

      id = R.id.btn_accountInfo_termsOfService;
      Button btnAccountInfoTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountInfoTermsOfService == null) {
        break missingId;
      }

      id = R.id.btn_accountInfo_upgradeOption;
      Button btnAccountInfoUpgradeOption = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountInfoUpgradeOption == null) {
        break missingId;
      }

      id = R.id.iv_accountInfo_userIcon;
      ImageView ivAccountInfoUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountInfoUserIcon == null) {
        break missingId;
      }

      // This ProgressBar and tvAccountInfoPercentOfUsedStorage are independent views; this class
      // only holds them and sets no progress or text on either.
      id = R.id.pb_accountInfo_percentOfUsedStorage;
      ProgressBar pbAccountInfoPercentOfUsedStorage = ViewBindings.findChildViewById(rootView, id);
      if (pbAccountInfoPercentOfUsedStorage == null) {
        break missingId;
      }

      id = R.id.rv_accountInfo_product;
      RecyclerView rvAccountInfoProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvAccountInfoProduct == null) {
        break missingId;
      }

      id = R.id.tv_accountInfo_accountInfo;
      TextView tvAccountInfoAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountInfoAccountInfo == null) {
        break missingId;
      }

      id = R.id.tv_accountInfo_creditBalance;
      TextView tvAccountInfoCreditBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountInfoCreditBalance == null) {
        break missingId;
      }

      id = R.id.tv_accountInfo_creditBalance_title;
      TextView tvAccountInfoCreditBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountInfoCreditBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_accountInfo_email;
      TextView tvAccountInfoEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountInfoEmail == null) {
        break missingId;
      }

      id = R.id.tv_accountInfo_percentOfUsedStorage;
      TextView tvAccountInfoPercentOfUsedStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountInfoPercentOfUsedStorage == null) {
        break missingId;
      }

      id = R.id.tv_accountInfo_subscriptionEmptyStateDescription;
      TextView tvAccountInfoSubscriptionEmptyStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountInfoSubscriptionEmptyStateDescription == null) {
        break missingId;
      }

      id = R.id.tv_accountInfo_subscriptionEmptyStateTitle;
      TextView tvAccountInfoSubscriptionEmptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountInfoSubscriptionEmptyStateTitle == null) {
        break missingId;
      }

      id = R.id.tv_accountInfo_subscriptionTitle;
      TextView tvAccountInfoSubscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountInfoSubscriptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_accountInfo_usedStorage;
      TextView tvAccountInfoUsedStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountInfoUsedStorage == null) {
        break missingId;
      }

      id = R.id.tv_accountInfo_userName;
      TextView tvAccountInfoUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountInfoUserName == null) {
        break missingId;
      }

      id = R.id.view_accountInfo_bottomBarDivider;
      View viewAccountInfoBottomBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountInfoBottomBarDivider == null) {
        break missingId;
      }

      id = R.id.view_accountInfo_emailSubscriptionDivider;
      View viewAccountInfoEmailSubscriptionDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountInfoEmailSubscriptionDivider == null) {
        break missingId;
      }

      id = R.id.view_accountInfo_subscriptionEmptyState;
      ConstraintLayout viewAccountInfoSubscriptionEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountInfoSubscriptionEmptyState == null) {
        break missingId;
      }

      // Last of the 27 lookups; passing it means every id resolved, and control falls through to
      // the return below.
      id = R.id.view_accountInfo_topBar;
      View viewAccountInfoTopBar = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountInfoTopBar == null) {
        break missingId;
      }

      // The root is cast only now, so a root that is not a ConstraintLayout yields
      // ClassCastException even when every child is present, never the missing-view message.
      return new ViewKdancloudAccountinfoLandscapeBinding((ConstraintLayout) rootView,
          barrierAccountInfoCreditAndUpgradeBtn, barrierAccountInfoProducts,
          btnAccountInfoAccountHelp, btnAccountInfoBack, btnAccountInfoEdit, btnAccountInfoLogout,
          btnAccountInfoPrivacyPolicy, btnAccountInfoSubmitReport, btnAccountInfoTermsOfService,
          btnAccountInfoUpgradeOption, ivAccountInfoUserIcon, pbAccountInfoPercentOfUsedStorage,
          rvAccountInfoProduct, tvAccountInfoAccountInfo, tvAccountInfoCreditBalance,
          tvAccountInfoCreditBalanceTitle, tvAccountInfoEmail, tvAccountInfoPercentOfUsedStorage,
          tvAccountInfoSubscriptionEmptyStateDescription, tvAccountInfoSubscriptionEmptyStateTitle,
          tvAccountInfoSubscriptionTitle, tvAccountInfoUsedStorage, tvAccountInfoUserName,
          viewAccountInfoBottomBarDivider, viewAccountInfoEmailSubscriptionDivider,
          viewAccountInfoSubscriptionEmptyState, viewAccountInfoTopBar);
    }
    // Maps the numeric id left by the break to its package:type/entry name, so in the logout
    // example the message ends with id/btn_accountInfo_logout.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor inflate declares it; a caller without
    // a catch fails at the moment of binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
