/*
 * Shows a signed-in account's profile, storage use, credit balance and active subscriptions in one
 * inflated layout, and passes taps on its six buttons to a single listener. All constructors
 * inflate the layout and cache the child views once, so the setters can then be called in any
 * order and each updates only its own children. Storage use appears both as text and as a ring
 * whose fill is animated up from zero. The subscription list is rebuilt from scratch on each call,
 * with one row per receipt that is meant to be shown and has not expired.
 */
package com.briribex.cloud.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.briribex.cloud.R;
import com.briribex.cloud.model.AnimatorHelper;
import com.briribex.cloud.model.Receipt;
import com.briribex.cloud.model.StorageHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class AccountInfoView extends RelativeLayout {

    private CircleImageView userAvatar;
    private FrameLayout avatarLoadingView;
    private TextView userDisplayName;
    private TextView userEmail;
    private TextView accountSpaceUsed;
    private PercentageCircleView accountSpacePercentageCircle;
    private TextView accountSpaceUsedRate;
    private TextView accountCreditBalance;
    private LinearLayout accountSubscribeLayout;
    private Button accountCreate365Subscribe;
    private Button accountCloudSpaceSubscribe;
    private Button serviceTerms;
    private Button privacyPolicy;
    private Button accountHelp;
    private Button problemFeedback;

    /**
     * Receives the button taps and may stay null. Each click handler checks for null before
     * calling it, so taps made before setAccountInfoViewListener are dropped.
     */
    private AccountInfoViewListener accountInfoViewListener;

    public AccountInfoView(Context context) {
        super(context);
        initView();
    }

    public AccountInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AccountInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates view_account_info into this layout and looks up each child once. Every setter below
     * needs these fields filled, which is why all three constructors call this.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_account_info, this);
        userAvatar = (CircleImageView) findViewById(R.id.account_user_avatar);
        avatarLoadingView = (FrameLayout) findViewById(R.id.avatar_loading_view);
        userDisplayName = (TextView) findViewById(R.id.account_user_display_name);
        userEmail = (TextView) findViewById(R.id.account_user_email);
        accountSpaceUsed = (TextView) findViewById(R.id.account_user_space_used);
        accountSpacePercentageCircle = (PercentageCircleView) findViewById(R.id.user_space_used_percent_circle);
        accountSpaceUsedRate = (TextView) findViewById(R.id.user_space_used_rate);
        accountCreditBalance = (TextView) findViewById(R.id.account_user_credit_balance);
        accountSubscribeLayout = (LinearLayout) findViewById(R.id.account_product_subscribe_layout);
        accountCreate365Subscribe = (Button) findViewById(R.id.account_create365_subscribe);
        accountCloudSpaceSubscribe = (Button) findViewById(R.id.account_cloud_space_subscribe);
        serviceTerms = (Button) findViewById(R.id.account_service_terms);
        privacyPolicy = (Button) findViewById(R.id.account_privacy);
        accountHelp = (Button) findViewById(R.id.account_help);
        problemFeedback = (Button) findViewById(R.id.account_report);

        // Each handler reads the listener field at tap time instead of capturing it, so a listener
        // set or replaced later takes effect for all six buttons.
        accountCreate365Subscribe.setOnClickListener(view -> {
            if (accountInfoViewListener != null) {
                accountInfoViewListener.onCreative365SubscribeClick();
            }
        });
        accountCloudSpaceSubscribe.setOnClickListener(view -> {
            if (accountInfoViewListener != null) {
                accountInfoViewListener.onCloudSpaceSubscribeClick();
            }
        });
        serviceTerms.setOnClickListener(view -> {
            if (accountInfoViewListener != null) {
                accountInfoViewListener.onServiceTermClick();
            }
        });
        privacyPolicy.setOnClickListener(view -> {
            if (accountInfoViewListener != null) {
                accountInfoViewListener.onPrivacyPolicyClick();
            }
        });
        accountHelp.setOnClickListener(view -> {
            if (accountInfoViewListener != null) {
                accountInfoViewListener.onAccountHelpClick();
            }
        });
        problemFeedback.setOnClickListener(view -> {
            if (accountInfoViewListener != null) {
                accountInfoViewListener.onProblemFeedbackClick();
            }
        });
    }

    /**
     * Starts the rotation animation on the loading overlay, then has Glide fetch the image at url
     * into the round avatar. The disk cache is skipped, so a changed picture at the same url is
     * fetched again.
     */
    public void setUserAvatar(String url) {
        if (avatarLoadingView != null) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotation);
            avatarLoadingView.startAnimation(animation);
        }
        Glide.with(getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .fitCenter()
                .into(userAvatar);
    }

    public void setUserDisplayName(String displayName) {
        userDisplayName.setText(displayName);
    }

    public void setUserEmail(String email) {
        userEmail.setText(email);
    }

    /**
     * Writes the used-of-total text through StorageHelper.covertByteUnit, then animates the ring
     * and the percentage label from 0 up to the used share.
     */
    public void setAccountSpaceState(long usedBytes, long totalBytes) {
        accountSpaceUsed.setText(getContext().getString(R.string.kdan_cloud_module_account_info_space_used_condition,
                StorageHelper.covertByteUnit(usedBytes),
                StorageHelper.covertByteUnit(totalBytes)));

        AnimatorHelper animatorHelper = new AnimatorHelper();
        // Percent on a 0 to 100 scale. Float math avoids long overflow in usedBytes * 100 and
        // integer truncation. A zero total gives 0 instead of dividing by zero. For example, 512
        // used of 2048 bytes gives 25.
        Float percentValue = new Float((totalBytes == 0) ? 0 : usedBytes * 100f / totalBytes);
        // Each value the helper reports is on the 0 to 100 scale. The ring takes a fraction, so 25
        // becomes 0.25, while the label rounds to a whole number, so 25.4 shows as "25 %".
        animatorHelper.startCirclePercentAnimator(0, percentValue, value -> {
            accountSpacePercentageCircle.setPercent(value / 100);
            accountSpaceUsedRate.setText(String.format("%.0f", value) + " %");
        });
    }

    public void setAccountCreditBalance(String creditBalance) {
        accountCreditBalance.setText(creditBalance);
    }

    /**
     * Rebuilds the subscription rows. Clearing first keeps repeated calls from stacking rows, and
     * a null list leaves the section empty.
     */
    public void setAccountSubscribeProduct(ArrayList<Receipt> subscribeProductList) {
        accountSubscribeLayout.removeAllViews();
        if (subscribeProductList == null)
            return;
        for (Receipt receipt : subscribeProductList) {
            // Receipts flagged as not to be displayed, or already expired, get no row.
            if (!receipt.isNeedDisplay() || receipt.isExpire()) {
                continue;
            }
            // Each row is a new ProductSubscribeView filled from the receipt: its name, the
            // remaining days, the used and total periods for the progress bar, and the start and
            // end dates as given.
            ProductSubscribeView productSubscribeView = new ProductSubscribeView(getContext());
            productSubscribeView.setKdanProductName(receipt.getProductName(getContext()));
            productSubscribeView.setSubscribeProductRemainDay(receipt.getSubscribeRemainDay());
            productSubscribeView.setSubscribeProgress(receipt.getSubscribeUsePeriod(), receipt.getSubscribeAllPeriod());
            productSubscribeView.setSubscribeStartDate(receipt.getSubscribeStartDate());
            productSubscribeView.setSubscribeEndDate(receipt.getSubscribeEndDate());
            accountSubscribeLayout.addView(productSubscribeView);
        }
    }

    public void setAccountInfoViewListener(AccountInfoViewListener accountInfoViewListener) {
        this.accountInfoViewListener = accountInfoViewListener;
    }

    /**
     * One callback per button. The view calls each one on its tap and does nothing else on those
     * clicks.
     */
    public interface AccountInfoViewListener {
        void onCreative365SubscribeClick();
        void onCloudSpaceSubscribeClick();
        void onServiceTermClick();
        void onPrivacyPolicyClick();
        void onAccountHelpClick();
        void onProblemFeedbackClick();
    };

}
