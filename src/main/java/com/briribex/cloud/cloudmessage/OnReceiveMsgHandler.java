/*
 * Handles an incoming cloud message by posting its notification on a new thread, so handle returns
 * at once while send may block on an image download. The sender comes from the initialized
 * CloudMsgEngine, and subclasses can supply another.
 */
package com.briribex.cloud.cloudmessage;

import android.content.Context;
import android.os.Bundle;

public class OnReceiveMsgHandler {

    public void handle(final Context context, final Bundle messageData) {
        Thread thread = new Thread(() -> handleImp(context, messageData));
        thread.start();
    }

    private void handleImp(Context context, Bundle messageData) {
        CloudMsgNotificationSender cloudMsgNotificationSender = getCloudMsgNotificationSender();
        cloudMsgNotificationSender.send(context, messageData);
    }

    protected CloudMsgNotificationSender getCloudMsgNotificationSender() {
        CloudMsgEngine cloudMsgEngine = CloudMsgEngine.getInitializedInstance();
        return cloudMsgEngine.getCloudMsgNotificationSender();
    }
}
