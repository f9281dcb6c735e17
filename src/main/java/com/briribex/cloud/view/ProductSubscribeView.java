/*
 * Inflates one subscription row and fills its name, remaining days, period progress, and start and
 * end dates. Each setter writes one child view, so once the view is built the setters can be
 * called in any order.
 */
package com.briribex.cloud.view;

import android.content.Context;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.briribex.cloud.R;

public class ProductSubscribeView extends LinearLayout {

    private TextView subscribeProductName;
    private TextView subscribeProductRemainDay;
    private ProgressBar subscribeProductRemainProgress;
    private TextView subscribeProductStartDate;
    private TextView subscribeProductEndDate;

    public ProductSubscribeView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_product_subscribe, this);
        subscribeProductName = (TextView) findViewById(R.id.subscribe_product_name);
        subscribeProductRemainDay = (TextView) findViewById(R.id.subscribe_product_remain_day);
        subscribeProductRemainProgress = (ProgressBar) findViewById(R.id.subscribe_product_remain_progress);
        subscribeProductStartDate = (TextView) findViewById(R.id.subscribe_product_start_date);
        subscribeProductEndDate = (TextView) findViewById(R.id.subscribe_product_end_date);
    }

    public void setKdanProductName(String productName) {
        subscribeProductName.setText(productName);
    }

    /**
     * The day count is wrapped in a black font tag, put into the expire_desc format string, and
     * the result is parsed as HTML, so only the number is coloured. For example, 12 becomes <font
     * color='black'>12</font> inside the text.
     */
    public void setSubscribeProductRemainDay(int remainDay) {
        subscribeProductRemainDay.setText(Html.fromHtml(String.format(getContext().getString(R.string.expire_desc), "<font color='black'>" + remainDay + "</font>")));
    }

    public void setSubscribeProgress(int usePeriod, int allPeriod) {
        // Max is set before progress because ProgressBar clamps progress to its current max. With
        // the default max of 100, setting a progress of 200 first would be cut to 100.
        subscribeProductRemainProgress.setMax(allPeriod);
        subscribeProductRemainProgress.setProgress(usePeriod);
    }

    public void setSubscribeStartDate(String startDate) {
        subscribeProductStartDate.setText(startDate);
    }

    public void setSubscribeEndDate(String endDate) {
        subscribeProductEndDate.setText(endDate);
    }

}
