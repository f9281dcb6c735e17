/*
 * Gives typed access to the views of the account-info layout, so callers avoid repeated lookups by
 * ID. A caller can inflate the layout through either inflate overload, both of which end in bind,
 * or can pass a root that is already inflated straight to bind. bind looks up each view by
 * resource ID below the root and passes every result to the private constructor, found or not. The
 * constructor stores each result in a final field. No view is checked, so bind never throws for a
 * missing view, and callers must null-check each field before use.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.cloud.R;

public final class ActivityKdancloudAccountinfoBinding implements ViewBinding {
  /**
   * The root exactly as passed to bind, with no cast, so a layout whose root is any kind of View
   * is accepted; getRoot returns it typed only as View.
   */
  @NonNull
  private final View rootView;

  /**
   * Like every view field in this class, this is null when the inflated layout has no view with
   * the matching ID, because bind stores lookup results without checking them.
   */
  @Nullable
  public final Button btnAccountInfoAccountHelp;

  @Nullable
  public final ImageView btnAccountInfoBack;

  @Nullable
  public final ImageView btnAccountInfoEdit;

  @Nullable
  public final Button btnAccountInfoLogout;

  @Nullable
  public final Button btnAccountInfoPrivacyPolicy;

  @Nullable
  public final Button btnAccountInfoSubmitReport;

  @Nullable
  public final Button btnAccountInfoTermsOfService;

  @Nullable
  public final Button btnAccountInfoUpgradeOption;

  @Nullable
  public final ImageView ivAccountInfoUserIcon;

  @Nullable
  public final ConstraintLayout layoutAccountInfoBar;

  @Nullable
  public final ProgressBar pbAccountInfoPercentOfUsedStorage;

  @Nullable
  public final RecyclerView rvAccountInfoProduct;

  @Nullable
  public final TextView tvAccountInfoAccountInfo;

  @Nullable
  public final TextView tvAccountInfoCreditBalance;

  @Nullable
  public final TextView tvAccountInfoCreditBalanceTitle;

  @Nullable
  public final TextView tvAccountInfoEmail;

  @Nullable
  public final TextView tvAccountInfoPercentOfUsedStorage;

  @Nullable
  public final TextView tvAccountInfoSubscription;

  @Nullable
  public final TextView tvAccountInfoSubscriptionEmptyStateDescription;

  @Nullable
  public final TextView tvAccountInfoSubscriptionEmptyStateTitle;

  @Nullable
  public final TextView tvAccountInfoUsedStorage;

  @Nullable
  public final TextView tvAccountInfoUserName;

  /**
   * Holds whatever the view_accountInfo_subscriptionEmptyState lookup returned, typed as
   * ConstraintLayout, so the view with that ID must be of that class for bind to succeed.
   */
  @Nullable
  public final ConstraintLayout viewAccountInfoSubscriptionEmptyState;

  @Nullable
  public final ConstraintLayout viewGroupAccountInfoUserInfo;

  /**
   * Private, so instances come only from bind; each argument is stored as given, which means a
   * null argument becomes a null field.
   */
  private ActivityKdancloudAccountinfoBinding(@NonNull View rootView,
      @Nullable Button btnAccountInfoAccountHelp, @Nullable ImageView btnAccountInfoBack,
      @Nullable ImageView btnAccountInfoEdit, @Nullable Button btnAccountInfoLogout,
      @Nullable Button btnAccountInfoPrivacyPolicy, @Nullable Button btnAccountInfoSubmitReport,
      @Nullable Button btnAccountInfoTermsOfService, @Nullable Button btnAccountInfoUpgradeOption,
      @Nullable ImageView ivAccountInfoUserIcon, @Nullable ConstraintLayout layoutAccountInfoBar,
      @Nullable ProgressBar pbAccountInfoPercentOfUsedStorage,
      @Nullable RecyclerView rvAccountInfoProduct, @Nullable TextView tvAccountInfoAccountInfo,
      @Nullable TextView tvAccountInfoCreditBalance,
      @Nullable TextView tvAccountInfoCreditBalanceTitle, @Nullable TextView tvAccountInfoEmail,
      @Nullable TextView tvAccountInfoPercentOfUsedStorage,
      @Nullable TextView tvAccountInfoSubscription,
      @Nullable TextView tvAccountInfoSubscriptionEmptyStateDescription,
      @Nullable TextView tvAccountInfoSubscriptionEmptyStateTitle,
      @Nullable TextView tvAccountInfoUsedStorage, @Nullable TextView tvAccountInfoUserName,
      @Nullable ConstraintLayout viewAccountInfoSubscriptionEmptyState,
      @Nullable ConstraintLayout viewGroupAccountInfoUserInfo) {
    this.rootView = rootView;
    this.btnAccountInfoAccountHelp = btnAccountInfoAccountHelp;
    this.btnAccountInfoBack = btnAccountInfoBack;
    this.btnAccountInfoEdit = btnAccountInfoEdit;
    this.btnAccountInfoLogout = btnAccountInfoLogout;
    this.btnAccountInfoPrivacyPolicy = btnAccountInfoPrivacyPolicy;
    this.btnAccountInfoSubmitReport = btnAccountInfoSubmitReport;
    this.btnAccountInfoTermsOfService = btnAccountInfoTermsOfService;
    this.btnAccountInfoUpgradeOption = btnAccountInfoUpgradeOption;
    this.ivAccountInfoUserIcon = ivAccountInfoUserIcon;
    this.layoutAccountInfoBar = layoutAccountInfoBar;
    this.pbAccountInfoPercentOfUsedStorage = pbAccountInfoPercentOfUsedStorage;
    this.rvAccountInfoProduct = rvAccountInfoProduct;
    this.tvAccountInfoAccountInfo = tvAccountInfoAccountInfo;
    this.tvAccountInfoCreditBalance = tvAccountInfoCreditBalance;
    this.tvAccountInfoCreditBalanceTitle = tvAccountInfoCreditBalanceTitle;
    this.tvAccountInfoEmail = tvAccountInfoEmail;
    this.tvAccountInfoPercentOfUsedStorage = tvAccountInfoPercentOfUsedStorage;
    this.tvAccountInfoSubscription = tvAccountInfoSubscription;
    this.tvAccountInfoSubscriptionEmptyStateDescription = tvAccountInfoSubscriptionEmptyStateDescription;
    this.tvAccountInfoSubscriptionEmptyStateTitle = tvAccountInfoSubscriptionEmptyStateTitle;
    this.tvAccountInfoUsedStorage = tvAccountInfoUsedStorage;
    this.tvAccountInfoUserName = tvAccountInfoUserName;
    this.viewAccountInfoSubscriptionEmptyState = viewAccountInfoSubscriptionEmptyState;
    this.viewGroupAccountInfoUserInfo = viewGroupAccountInfoUserInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same object on every call; it is the view handed to bind, not a copy or a
    // looked-up child.
    return rootView;
  }

  @NonNull
  public static ActivityKdancloudAccountinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container and is
    // attached nowhere; the caller must add it to a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKdancloudAccountinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, because with true the inflater returns the
    // parent instead of the layout root; parent is still used to build the root's layout params,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_kdancloud_accountinfo, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always receives the layout's own root here, whichever overload was used.
    return bind(root);
  }

  @NonNull
  public static ActivityKdancloudAccountinfoBinding bind(@NonNull View rootView) {
    // None of these views is required; missing ones stay null.
    Button btnAccountInfoAccountHelp = ViewBindings.findChildViewById(rootView,
        R.id.btn_accountInfo_accountHelp);
    // btn_accountInfo_back and btn_accountInfo_edit are bound as ImageView rather than Button; the
    // declared type must match the view's class in the layout, or the assignment throws
    // ClassCastException.
    ImageView btnAccountInfoBack = ViewBindings.findChildViewById(rootView,
        R.id.btn_accountInfo_back);
    ImageView btnAccountInfoEdit = ViewBindings.findChildViewById(rootView,
        R.id.btn_accountInfo_edit);
    Button btnAccountInfoLogout = ViewBindings.findChildViewById(rootView,
        R.id.btn_accountInfo_logout);
    Button btnAccountInfoPrivacyPolicy = ViewBindings.findChildViewById(rootView,
        R.id.btn_accountInfo_privacyPolicy);
    Button btnAccountInfoSubmitReport = ViewBindings.findChildViewById(rootView,
        R.id.btn_accountInfo_submitReport);
    Button btnAccountInfoTermsOfService = ViewBindings.findChildViewById(rootView,
        R.id.btn_accountInfo_termsOfService);
    Button btnAccountInfoUpgradeOption = ViewBindings.findChildViewById(rootView,
        R.id.btn_accountInfo_upgradeOption);
    ImageView ivAccountInfoUserIcon = ViewBindings.findChildViewById(rootView,
        R.id.iv_accountInfo_userIcon);
    ConstraintLayout layoutAccountInfoBar = ViewBindings.findChildViewById(rootView,
        R.id.layout_accountInfoBar);
    // A lookup that finds nothing yields null here, and that null goes into the field unchanged.
    ProgressBar pbAccountInfoPercentOfUsedStorage = ViewBindings.findChildViewById(rootView,
        R.id.pb_accountInfo_percentOfUsedStorage);
    RecyclerView rvAccountInfoProduct = ViewBindings.findChildViewById(rootView,
        R.id.rv_accountInfo_product);
    TextView tvAccountInfoAccountInfo = ViewBindings.findChildViewById(rootView,
        R.id.tv_accountInfo_accountInfo);
    TextView tvAccountInfoCreditBalance = ViewBindings.findChildViewById(rootView,
        R.id.tv_accountInfo_creditBalance);
    TextView tvAccountInfoCreditBalanceTitle = ViewBindings.findChildViewById(rootView,
        R.id.tv_accountInfo_creditBalance_title);
    TextView tvAccountInfoEmail = ViewBindings.findChildViewById(rootView,
        R.id.tv_accountInfo_email);
    TextView tvAccountInfoPercentOfUsedStorage = ViewBindings.findChildViewById(rootView,
        R.id.tv_accountInfo_percentOfUsedStorage);
    TextView tvAccountInfoSubscription = ViewBindings.findChildViewById(rootView,
        R.id.tv_accountInfo_subscription);
    TextView tvAccountInfoSubscriptionEmptyStateDescription = ViewBindings.findChildViewById(
        rootView, R.id.tv_accountInfo_subscriptionEmptyStateDescription);
    TextView tvAccountInfoSubscriptionEmptyStateTitle = ViewBindings.findChildViewById(rootView,
        R.id.tv_accountInfo_subscriptionEmptyStateTitle);
    TextView tvAccountInfoUsedStorage = ViewBindings.findChildViewById(rootView,
        R.id.tv_accountInfo_usedStorage);
    TextView tvAccountInfoUserName = ViewBindings.findChildViewById(rootView,
        R.id.tv_accountInfo_userName);
    ConstraintLayout viewAccountInfoSubscriptionEmptyState = ViewBindings.findChildViewById(
        rootView, R.id.view_accountInfo_subscriptionEmptyState);
    ConstraintLayout viewGroupAccountInfoUserInfo = ViewBindings.findChildViewById(rootView,
        R.id.viewGroup_accountInfo_userInfo);

    // Arguments must follow the constructor's parameter order exactly; many neighbours share a
    // type (there are ten TextViews and six Buttons), so a swap would still compile and would bind
    // the wrong view to a field.
    return new ActivityKdancloudAccountinfoBinding(rootView, btnAccountInfoAccountHelp,
        btnAccountInfoBack, btnAccountInfoEdit, btnAccountInfoLogout, btnAccountInfoPrivacyPolicy,
        btnAccountInfoSubmitReport, btnAccountInfoTermsOfService, btnAccountInfoUpgradeOption,
        ivAccountInfoUserIcon, layoutAccountInfoBar, pbAccountInfoPercentOfUsedStorage,
        rvAccountInfoProduct, tvAccountInfoAccountInfo, tvAccountInfoCreditBalance,
        tvAccountInfoCreditBalanceTitle, tvAccountInfoEmail, tvAccountInfoPercentOfUsedStorage,
        tvAccountInfoSubscription, tvAccountInfoSubscriptionEmptyStateDescription,
        tvAccountInfoSubscriptionEmptyStateTitle, tvAccountInfoUsedStorage,
        tvAccountInfoUserName, viewAccountInfoSubscriptionEmptyState,
        viewGroupAccountInfoUserInfo);
  }
}
