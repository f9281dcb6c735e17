/*
 * Turns the data of a cloud message into the Intent to launch when the user opens it. The action
 * field picks one of three builders, and the URL and store builders read the params field for
 * their target. An unknown or missing action, or an empty params value, falls back to the app's
 * own launch intent. The protected builders can be overridden to change how an action is handled.
 */
package com.briribex.cloud.cloudmessage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public class CloudMsgActionHandler {

    /**
     * @param bundle message data from cloud
     */
    public final Intent createIntent(Context context, Bundle bundle) {
        String action = bundle.getString(CloudMsgConstant.FIELD_ACTION);

        Intent intent = null;
        if (CloudMsgConstant.ACTION_OPEN_URL.equals(action)) {
            intent = createOpenUrlIntent(context, bundle);
        }
        else if (CloudMsgConstant.ACTION_OPEN_STORE.equals(action)) {
            intent = createOpenStoreIntent(context, bundle);
        }
        else if (CloudMsgConstant.ACTION_RATE_US.equals(action)) {
            intent = createRateUsIntent(context, bundle);
        }

        if (intent == null) {
            intent = createDefaultIntent(context, bundle);
        }

        // NEW_TASK lets the intent be started from a context that is not an activity, and
        // CLEAR_TOP removes activities stacked above the target if it is already running in the
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    protected Intent createDefaultIntent(Context context, Bundle bundle) {
        Intent intent;
        String packageName = context.getApplicationContext().getPackageName();
        intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        return intent;
    }

    protected Intent createOpenUrlIntent(Context context, Bundle bundle) {
        String url = bundle.getString(CloudMsgConstant.FIELD_PARAMETER);
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return createOpenUrlIntent(url);
    }

    protected Intent createOpenStoreIntent(Context context, Bundle bundle) {
        String id = bundle.getString(CloudMsgConstant.FIELD_PARAMETER);
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // For params "com.example.app" the id is appended to the store details web address, so any
        // app that handles that link, whether a store or a browser, can open it.
        intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + id));
        return intent;
    }

    /**
     * Ignores params and always targets this app's own listing, using the market scheme address
     * from getStoreUrl.
     */
    protected Intent createRateUsIntent(Context context, Bundle bundle) {
        String packageName = context.getApplicationContext().getPackageName();
        String url = getStoreUrl(packageName);
        return createOpenUrlIntent(url);
    }

    protected String getStoreUrl(String packageName) {
        return "market://details?id=" + packageName;
    }

    private Intent createOpenUrlIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    protected void startActivityBackStack(Context context, Bundle bundle) { }
}
