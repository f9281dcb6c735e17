/*
 * Binds the view_account_info layout, whose root is a RelativeLayout, to typed fields, so callers
 * reach its buttons, text views, avatar image and percentage circle without their own lookups.
 * inflate builds the tree and passes it to bind. bind resolves fourteen required views and five
 * optional ones in a fixed order and throws a NullPointerException naming the first required view
 * it misses. Otherwise it casts the root and constructs the binding; every field is final and set
 * once, so the binding stays tied to the tree it was made from.
 */
package com.briribex.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briribex.cloud.R;
import com.briribex.cloud.view.PercentageCircleView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewAccountInfoBinding implements ViewBinding {
  /**
   * Declared as RelativeLayout so getRoot can return it without a cast; bind performs that cast
   * once, before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button accountCloudSpaceSubscribe;

  @NonNull
  public final Button accountCreate365Subscribe;

  @NonNull
  public final Button accountHelp;

  @NonNull
  public final Button accountPrivacy;

  @NonNull
  public final LinearLayout accountProductSubscribeLayout;

  @NonNull
  public final Button accountReport;

  @NonNull
  public final Button accountServiceTerms;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library; bind treats it as
   * required like the other non-null fields.
   */
  @NonNull
  public final CircleImageView accountUserAvatar;

  @NonNull
  public final TextView accountUserCreditBalance;

  @NonNull
  public final TextView accountUserDisplayName;

  @NonNull
  public final TextView accountUserEmail;

  @NonNull
  public final TextView accountUserSpaceUsed;

  /**
   * The five Nullable fields that start here are found without any check in bind and stay null
   * when the bound tree lacks their IDs, so each use needs a null test.
   */
  @Nullable
  public final FrameLayout avatarLoadingView;

  @Nullable
  public final LinearLayout cloudInfoAllAccessPackArea;

  @Nullable
  public final LinearLayout cloudInfoCapacityTextArea;

  @Nullable
  public final View cloudInfoCenterLine;

  @Nullable
  public final LinearLayout cloudInfoCreditBalanceArea;

  /**
   * PercentageCircleView is a view class of this app; bind requires it and fails with the
   * missing-view message when its ID is absent.
   */
  @NonNull
  public final PercentageCircleView userSpaceUsedPercentCircle;

  @NonNull
  public final TextView userSpaceUsedRate;

  /**
   * Private, so every instance passes through bind's checks first; the views arrive in the same
   * order in which the fields are declared.
   */
  private ViewAccountInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button accountCloudSpaceSubscribe, @NonNull Button accountCreate365Subscribe,
      @NonNull Button accountHelp, @NonNull Button accountPrivacy,
      @NonNull LinearLayout accountProductSubscribeLayout, @NonNull Button accountReport,
      @NonNull Button accountServiceTerms, @NonNull CircleImageView accountUserAvatar,
      @NonNull TextView accountUserCreditBalance, @NonNull TextView accountUserDisplayName,
      @NonNull TextView accountUserEmail, @NonNull TextView accountUserSpaceUsed,
      @Nullable FrameLayout avatarLoadingView, @Nullable LinearLayout cloudInfoAllAccessPackArea,
      @Nullable LinearLayout cloudInfoCapacityTextArea, @Nullable View cloudInfoCenterLine,
      @Nullable LinearLayout cloudInfoCreditBalanceArea,
      @NonNull PercentageCircleView userSpaceUsedPercentCircle,
      @NonNull TextView userSpaceUsedRate) {
    this.rootView = rootView;
    this.accountCloudSpaceSubscribe = accountCloudSpaceSubscribe;
    this.accountCreate365Subscribe = accountCreate365Subscribe;
    this.accountHelp = accountHelp;
    this.accountPrivacy = accountPrivacy;
    this.accountProductSubscribeLayout = accountProductSubscribeLayout;
    this.accountReport = accountReport;
    this.accountServiceTerms = accountServiceTerms;
    this.accountUserAvatar = accountUserAvatar;
    this.accountUserCreditBalance = accountUserCreditBalance;
    this.accountUserDisplayName = accountUserDisplayName;
    this.accountUserEmail = accountUserEmail;
    this.accountUserSpaceUsed = accountUserSpaceUsed;
    this.avatarLoadingView = avatarLoadingView;
    this.cloudInfoAllAccessPackArea = cloudInfoAllAccessPackArea;
    this.cloudInfoCapacityTextArea = cloudInfoCapacityTextArea;
    this.cloudInfoCenterLine = cloudInfoCenterLine;
    this.cloudInfoCreditBalanceArea = cloudInfoCreditBalanceArea;
    this.userSpaceUsedPercentCircle = userSpaceUsedPercentCircle;
    this.userSpaceUsedRate = userSpaceUsedRate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was handed to bind, already cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ViewAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned View is the layout's own root, which bind
    // expects, and the parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.view_account_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this line
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A required lookup that returns null breaks out of this labeled block, skipping the return
    // and reaching the throw. id is set before each required lookup, so it then names the missing
    // view: if account_report is absent, the first six lookups succeed, id becomes
    // R.id.account_report and the message names account_report.
    missingId: {
      id = R.id.account_cloud_space_subscribe;
      // findChildViewById searches only the children of rootView and returns null on no match. If
      // a view with the ID exists but is of another class, the assignment to this typed local
      // throws ClassCastException instead of reaching the missing-view message.
      Button accountCloudSpaceSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (accountCloudSpaceSubscribe == null) {
        break missingId;
      }

      id = R.id.account_create365_subscribe;
      Button accountCreate365Subscribe = ViewBindings.findChildViewById(rootView, id);
      if (accountCreate365Subscribe == null) {
        break missingId;
      }

      id = R.id.account_help;
      Button accountHelp = ViewBindings.findChildViewById(rootView, id);
      if (accountHelp == null) {
        break missingId;
      }

      id = R.id.account_privacy;
      Button accountPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (accountPrivacy == null) {
        break missingId;
      }

      id = R.id.account_product_subscribe_layout;
      LinearLayout accountProductSubscribeLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountProductSubscribeLayout == null) {
        break missingId;
      }

      id = R.id.account_report;
      Button accountReport = ViewBindings.findChildViewById(rootView, id);
      if (accountReport == null) {
        break missingId;
      }

      id = R.id.account_service_terms;
      Button accountServiceTerms = ViewBindings.findChildViewById(rootView, id);
      if (accountServiceTerms == null) {
        break missingId;
      }

      id = R.id.account_user_avatar;
      CircleImageView accountUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (accountUserAvatar == null) {
        break missingId;
      }

      id = R.id.account_user_credit_balance;
      TextView accountUserCreditBalance = ViewBindings.findChildViewById(rootView, id);
      if (accountUserCreditBalance == null) {
        break missingId;
      }

      id = R.id.account_user_display_name;
      TextView accountUserDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (accountUserDisplayName == null) {
        break missingId;
      }

      id = R.id.account_user_email;
      TextView accountUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (accountUserEmail == null) {
        break missingId;
      }

      id = R.id.account_user_space_used;
      TextView accountUserSpaceUsed = ViewBindings.findChildViewById(rootView, id);
      if (accountUserSpaceUsed == null) {
        break missingId;
      }

      // Optional lookups leave id untouched and skip the null check, so a missing optional view
      // never stops binding. id still holds R.id.account_user_space_used here, but each later
      // required lookup overwrites it before its check.
      FrameLayout avatarLoadingView = ViewBindings.findChildViewById(rootView,
          R.id.avatar_loading_view);

      LinearLayout cloudInfoAllAccessPackArea = ViewBindings.findChildViewById(rootView,
          R.id.cloud_info_all_access_pack_area);

      LinearLayout cloudInfoCapacityTextArea = ViewBindings.findChildViewById(rootView,
          R.id.cloud_info_capacity_text_area);

      View cloudInfoCenterLine = ViewBindings.findChildViewById(rootView,
          R.id.cloud_info_center_line);

      LinearLayout cloudInfoCreditBalanceArea = ViewBindings.findChildViewById(rootView,
          R.id.cloud_info_credit_balance_area);

      // Required lookups resume after the optional ones; a miss here reports
      // user_space_used_percent_circle, not the last ID set before the optional block.
      id = R.id.user_space_used_percent_circle;
      PercentageCircleView userSpaceUsedPercentCircle = ViewBindings.findChildViewById(rootView, id);
      if (userSpaceUsedPercentCircle == null) {
        break missingId;
      }

      id = R.id.user_space_used_rate;
      TextView userSpaceUsedRate = ViewBindings.findChildViewById(rootView, id);
      if (userSpaceUsedRate == null) {
        break missingId;
      }

      // Reached only when all fourteen required views were found. The cast throws
      // ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ViewAccountInfoBinding((RelativeLayout) rootView, accountCloudSpaceSubscribe,
          accountCreate365Subscribe, accountHelp, accountPrivacy, accountProductSubscribeLayout,
          accountReport, accountServiceTerms, accountUserAvatar, accountUserCreditBalance,
          accountUserDisplayName, accountUserEmail, accountUserSpaceUsed, avatarLoadingView,
          cloudInfoAllAccessPackArea, cloudInfoCapacityTextArea, cloudInfoCenterLine,
          cloudInfoCreditBalanceArea, userSpaceUsedPercentCircle, userSpaceUsedRate);
    }
    // getResourceName maps the numeric ID to its resource name for the message; the exception is
    // not caught here and propagates out of bind and inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
