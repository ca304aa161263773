/*
 * Stand-in for the Kefu SDK's easeui module (not served by any registry here): posts a status-bar
 * notification for a received message, with what the app's NotificationInfoProvider gives (a null
 * or 0 answer takes the plain default).
 */
package com.hyphenate.helpdesk.easeui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.util.CommonUtils;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;

public class Notifier {
    public static final String CHANNEL_ID = "kefu_messages";
    public static final int NOTIFICATION_ID = 341;

    private final Context context;
    private NotificationInfoProvider notificationInfoProvider;

    public interface NotificationInfoProvider {
        String getDisplayedText(Message message);

        String getLatestText(Message message, int fromUsersNum, int messageNum);

        Intent getLaunchIntent(Message message);

        int getSmallIcon(Message message);

        String getTitle(Message message);
    }

    Notifier(Context context) {
        this.context = context;
    }

    public void setNotificationInfoProvider(NotificationInfoProvider provider) {
        this.notificationInfoProvider = provider;
    }

    public void notify(Message message) {
        NotificationInfoProvider provider = notificationInfoProvider;
        String digest = message.from() + ": " + CommonUtils.getMessageDigest(message, context);
        String ticker = provider == null ? null : provider.getDisplayedText(message);
        String text = provider == null ? null : provider.getLatestText(message, 1,
                ChatClient.getInstance().chatManager().getUnreadMsgsCount());
        String title = provider == null ? null : provider.getTitle(message);
        int icon = provider == null ? 0 : provider.getSmallIcon(message);
        Intent intent = provider == null ? null : provider.getLaunchIntent(message);
        if (intent == null) {
            intent = new IntentBuilder(context).setServiceIMNumber(message.from()).build();
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "客服消息", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(icon != 0 ? icon : context.getApplicationInfo().icon)
                .setContentTitle(title != null ? title : context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setTicker(ticker != null ? ticker : digest)
                .setContentText(text != null ? text : (ticker != null ? ticker : digest))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, NOTIFICATION_ID, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
