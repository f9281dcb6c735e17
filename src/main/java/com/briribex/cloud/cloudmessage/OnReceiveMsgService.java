/*
 * Posts a notification for the message bundle in each intent's extras. onHandleIntent runs on the
 * IntentService worker thread, one intent at a time, so the blocking send is allowed there. The
 * sender comes from the initialized CloudMsgEngine unless a subclass overrides the getter.
 */
package com.briribex.cloud.cloudmessage;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

public class OnReceiveMsgService extends IntentService {

    public OnReceiveMsgService() {
        super("BaseOnReceiveMsgService");
    }

    @Override
    protected void onHandleIntent(Intent i) {
        Bundle messageData = i.getExtras();
        CloudMsgNotificationSender notificationSender = getCloudMsgNotificationSender();
        notificationSender.send(this, messageData);
    }

    protected CloudMsgNotificationSender getCloudMsgNotificationSender() {
        CloudMsgEngine cloudMsgEngine = CloudMsgEngine.getInitializedInstance();
        return cloudMsgEngine.getCloudMsgNotificationSender();
    }
}
