package com.briribex.cloud.cloudmessage;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

/**
 * Started by the tap on a cloud-message notification: hands the message's extras to the
 * installed CloudMsgActionHandler, which opens the message's target.
 */
public class OnClickMsgNotificationService extends IntentService {

    public OnClickMsgNotificationService() {
        // The name labels the IntentService worker thread that runs onHandleIntent.
        super("OnClickMsgNotificationService");
    }

    @Override
    protected void onHandleIntent(Intent i) {
        // A null intent or one without extras has nothing to open, so it is dropped.
        Bundle messageData = i == null ? null : i.getExtras();
        if (messageData == null) {
            return;
        }
        // The engine must already be initialized when the tap arrives. This runs on the worker
        // thread.
        CloudMsgEngine.getInitializedInstance().getCloudMsgActionHandler().startActivityBackStack(this, messageData);
    }
}
