/*
 * Process-wide holder of the notification sender and action handler used for cloud messages,
 * created lazily with double-checked locking. getInstance makes an empty holder that needs init()
 * or the setters. getInitializedInstance, used by the message receivers, creates both parts at
 * once. Whichever is called first decides, so if getInstance ran first the receivers get null
 * parts until init() or a setter has filled them.
 */
package com.briribex.cloud.cloudmessage;

public class CloudMsgEngine {

    private CloudMsgNotificationSender cloudMsgNotificationSender;
    private CloudMsgActionHandler cloudMsgActionHandler;

    /**
     * volatile so a thread that sees a non-null instance also sees it fully constructed.
     */
    private static volatile CloudMsgEngine instance;

    public static CloudMsgEngine getInstance() {
        if (instance == null) {
            synchronized (CloudMsgEngine.class) {
                if (instance == null) {
                    instance = new CloudMsgEngine(false);
                }
            }
        }

        return instance;
    }

    static CloudMsgEngine getInitializedInstance() {
        if (instance == null) {
            synchronized (CloudMsgEngine.class) {
                if (instance == null) {
                    instance = new CloudMsgEngine(true);
                }
            }
        }

        return instance;
    }

    private CloudMsgEngine(boolean init) {
        if (!init) {
            return;
        }

        cloudMsgNotificationSender = new CloudMsgNotificationSender();
        cloudMsgActionHandler = new CloudMsgActionHandler();
    }

    /**
     * Fills only the missing parts, so a custom sender or handler set before init() is kept.
     */
    public void init() {
        if (cloudMsgNotificationSender == null) {
            cloudMsgNotificationSender = new CloudMsgNotificationSender();
        }
        if (cloudMsgActionHandler == null) {
            cloudMsgActionHandler = new CloudMsgActionHandler();
        }
    }

    CloudMsgNotificationSender getCloudMsgNotificationSender() {
        return cloudMsgNotificationSender;
    }

    public CloudMsgEngine setCloudMsgNotificationSender(CloudMsgNotificationSender cloudMsgNotificationSender) {
        this.cloudMsgNotificationSender = cloudMsgNotificationSender;
        return this;
    }

    CloudMsgActionHandler getCloudMsgActionHandler() {
        return cloudMsgActionHandler;
    }

    public CloudMsgEngine setCloudMsgActionHandler(CloudMsgActionHandler cloudMsgActionHandler) {
        this.cloudMsgActionHandler = cloudMsgActionHandler;
        return this;
    }
}
