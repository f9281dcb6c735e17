/*
 * Builds and posts one notification per cloud message. send draws a fresh id, wraps the message
 * data in a one-shot PendingIntent aimed at a click service, builds a custom-view notification,
 * then ensures the channel exists and posts it. If the message names an image, Glide downloads it
 * for the image layouts. Otherwise the text layouts are used. Subclasses can change the icons and
 * the click service.
 */
package com.briribex.cloud.cloudmessage;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.briribex.cloud.R;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

public class CloudMsgNotificationSender {

    private static final String DEFAULT_CHANNEL_ID = "normal";
    private static final String DEFAULT_CHANNEL_NAME = "Normal notification";
    /**
     * Static so every sender shares the counters; each notification gets a distinct request code
     * and id, so earlier ones are neither replaced nor their pending intents reused. Seeded from
     * the clock so values do not repeat after the process restarts.
     */
    private static final AtomicInteger requestCode = new AtomicInteger((int) System.currentTimeMillis());
    /**
     * Counted apart from requestCode, so a notification's id and its intent's request code are
     * independent and need not match.
     */
    private static final AtomicInteger notificationId = new AtomicInteger((int) System.currentTimeMillis());

    private static int getAndIncreaseRequestCode() {
        // Starts one past the seed, since the counter is incremented first.
        return requestCode.incrementAndGet();
    }

    private static int getAndIncreaseNotificationId() {
        return notificationId.incrementAndGet();
    }

    /**
     * Blocks while an image downloads, so both receivers in this package call it off the main
     * thread.
     */
    public final void send(Context context, Bundle messageData) {
        int id = getAndIncreaseNotificationId();
        PendingIntent goodNightPendingIntent = buildPendingIntent(context, messageData);
        NotificationCompat.Builder builder = buildNotificationBuilder(context, messageData, goodNightPendingIntent);
        sendImp(context, id, builder);
    }

    /**
     * Returns null by default, leaving the icon view of the collapsed text layout without a
     * bitmap. It is not used when an image was loaded.
     */
    protected Bitmap provideLargeIconBitmap(Context context) {
        return null;
    }

    protected int provideSmallIconRes() {
        return R.drawable.ic_kdan_logo;
    }

    protected PendingIntent buildPendingIntent(Context context, Bundle messageData) {
        return buildPendingIntent(context, messageData, OnClickMsgNotificationService.class);
    }

    /**
     * PendingIntents whose intents match apart from extras and share a request code are reused. A
     * fresh code per call keeps a later message from getting back an earlier one with its old
     * extras. The bundle is copied into the extras so the service sees the same action and params.
     * FLAG_ONE_SHOT lets the intent fire once. FLAG_IMMUTABLE is added from API 23, where it first
     * exists.
     */
    protected PendingIntent buildPendingIntent(Context context, Bundle messageData, Class withServiceClass) {
        int pendingIntentRequestCode = getAndIncreaseRequestCode();
        Intent i = new Intent(context, withServiceClass);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtras(messageData);
        return PendingIntent.getService(context, pendingIntentRequestCode, i,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_ONE_SHOT);
    }

    /**
     * Missing title or body keys set the text views to null. submit().get() waits for the download
     * on the calling thread. A failed or interrupted load is only logged and leaves bitmap null,
     * so an image URL that cannot be fetched ends in the text layout.
     */
    private NotificationCompat.Builder buildNotificationBuilder(Context context, Bundle messageData, PendingIntent goodNightPendingIntent) {
        String title = messageData.getString(CloudMsgConstant.FIELD_TITLE);
        String msg = messageData.getString(CloudMsgConstant.FIELD_MESSAGE);

        Bitmap bitmap = null;
        if (messageData.containsKey(CloudMsgConstant.FIELD_IMAGE)) {
            String url = messageData.getString(CloudMsgConstant.FIELD_IMAGE);
            try {
                bitmap = Glide.with(context).asBitmap().load(url).submit().get();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
        }

        int smallImageRes = provideSmallIconRes();

        // The channel id must match the one createNotificationChannel registers. setPriority and
        // setDefaults matter only below API 26, where channels do not exist.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, DEFAULT_CHANNEL_ID);
        builder.setSmallIcon(smallImageRes)
                .setAutoCancel(true)
                .setContentIntent(goodNightPendingIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(Notification.PRIORITY_HIGH)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle());

        // Text layouts: the collapsed view shows the provideLargeIconBitmap icon, while the
        // expanded view shows only the title and message.
        if (bitmap == null) {
            RemoteViews collapsedView = new RemoteViews(context.getPackageName(), R.layout.view_text_notification_collapse);
            collapsedView.setTextViewText(R.id.tv_notification_title, title);
            collapsedView.setTextViewText(R.id.tv_notification_content, msg);

            Bitmap largeIcon = provideLargeIconBitmap(context);
            collapsedView.setImageViewBitmap(R.id.iv_notification_icon, largeIcon);

            RemoteViews expandedView = new RemoteViews(context.getPackageName(), R.layout.view_text_notification_expand);
            expandedView.setTextViewText(R.id.tv_notification_title, title);
            expandedView.setTextViewText(R.id.tv_notification_content, msg);

            builder.setCustomContentView(collapsedView)
                    .setCustomBigContentView(expandedView);
        }
        else {
            RemoteViews collapsedView = new RemoteViews(context.getPackageName(), R.layout.view_image_notification_collapse);
            collapsedView.setTextViewText(R.id.tv_notification_title, title);
            collapsedView.setTextViewText(R.id.tv_notification_content, msg);
            collapsedView.setImageViewBitmap(R.id.iv_notification_icon, bitmap);

            RemoteViews expandedView = new RemoteViews(context.getPackageName(), R.layout.view_image_notification_expand);
            expandedView.setTextViewText(R.id.tv_notification_title, title);
            expandedView.setTextViewText(R.id.tv_notification_content, msg);
            expandedView.setImageViewBitmap(R.id.iv_notification_icon, bitmap);

            builder.setCustomContentView(collapsedView)
                    .setCustomBigContentView(expandedView);
        }

        return builder;
    }

    private void sendImp(Context context, int id, NotificationCompat.Builder builder) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Ensured before each notify, since from API 26 a notification posted to a channel that
        // does not exist is not shown.
        createNotificationChannel(notificationManager);

        notificationManager.notify(id, builder.build());
    }

    private void createNotificationChannel(NotificationManager notificationManager) {
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }

        // Because an existing channel is left alone, changing this importance does not affect
        // devices where the channel was already created.
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel channel = new NotificationChannel(DEFAULT_CHANNEL_ID, DEFAULT_CHANNEL_NAME, importance);

        // Skip creation if the channel already exists
        List<NotificationChannel> notificationChannels = notificationManager.getNotificationChannels();
        for (NotificationChannel notificationChannel : notificationChannels) {
            if (notificationChannel.getId().equals(DEFAULT_CHANNEL_ID)) {
                return;
            }
        }

        notificationManager.createNotificationChannel(channel);
    }
}
