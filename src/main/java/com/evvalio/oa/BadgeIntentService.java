/*
 * Posts a reminder notification that carries an unread badge count, handling each start intent on
 * the IntentService worker thread. onCreate gets the NotificationManager. onHandleIntent then uses
 * it to cancel the notification under the fixed id and post a rebuilt one. On API 26+ it first
 * creates a channel and attaches it to the builder. Before posting, applyNotification uses
 * reflection to set a message count on a vendor-specific field of the built Notification, but only
 * on devices whose manufacturer string matches the checked name.
 */
package com.evvalio.oa;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

public class BadgeIntentService extends IntentService {
    private static final String NOTIFICATION_CHANNEL = "xiaomi";
    private NotificationManager mNotificationManager;
    /**
     * Fixed id shared by cancel and notify, so a new intent such as a count of 5 replaces the
     * notification posted for the previous count.
     */
    private int notificationId = 999;

    public BadgeIntentService() {
        super("BadgeIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before onHandleIntent, which dereferences this manager without a null check.
        this.mNotificationManager = (NotificationManager)this.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void onStart(Intent intent, int startId)
    {
        super.onStart(intent, startId);

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            // An intent without the extra gives a count of 0.
            int badgeCount = intent.getIntExtra("badgeCount", 0);

            this.mNotificationManager.cancel(this.notificationId);
            Notification.Builder builder = new Notification.Builder(this.getApplicationContext()).setContentTitle("金手指OA").setContentText("未读提醒").setSmallIcon(R.mipmap.ic_launcher);
            // Channels exist only from API 26, and the channel must be registered before the
            // notification that names its id is posted.
            if (Build.VERSION.SDK_INT >= 26) {
                this.setupNotificationChannel();
                builder.setChannelId(NOTIFICATION_CHANNEL);
            }
            Notification notification = builder.build();
            // The count is set on the built object before notify, because the posted notification
            // is what carries it.
            applyNotification(this.getApplicationContext(), notification, badgeCount);
            this.mNotificationManager.notify(this.notificationId, notification);
        }

    }

    /**
     * The field and method are looked up by reflection because the standard Notification class
     * lacks them. A missing field, a null field value or a wrong signature throws inside the try.
     * That case is only logged when the tag allows DEBUG, and the notification is posted
     * unchanged.
     */
    public static void applyNotification(Context context, Notification notification, int count) {
        if(Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")){
            try {
                Object miuiNotification = notification.getClass().getDeclaredField("extraNotification").get(notification);
                miuiNotification.getClass().getDeclaredMethod("setMessageCount", int.class).invoke(miuiNotification, count);
            } catch (Exception e) {
                if (Log.isLoggable("MobclickAgent", Log.DEBUG)) {
                    Log.d("MobclickAgent", "Unable to execute badge", e);
                }
            }
        }
    }

    private void setupNotificationChannel() {
        // Runs for every handled intent; registering an id that already exists does not add a
        // second channel.
        NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL, "ShortcutBadger Sample", NotificationManager.IMPORTANCE_DEFAULT);
        this.mNotificationManager.createNotificationChannel(channel);
    }

}
