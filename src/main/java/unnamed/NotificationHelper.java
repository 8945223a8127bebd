/*
 * showNotification chooses a path by image. Without an image it notifies at once; with one it asks
 * ImageLoader for the bitmap and notifies from the callback. notify registers the channel, builds
 * the tap intent and posts under the caller's id. That id is also the PendingIntent request code,
 * so each notification keeps its own url.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.norronex.walker.activity.WebActivity;

/**
 * Shows a pushed custom message as a system notification. With an image, the notification waits
 * for it and shows it large; an image that fails to load leaves the text alone. Tapping opens the
 * url in WebActivity, or the app when there is no url.
 */
public class NotificationHelper {
    private static final String CHANNEL_ID = "push";
    private static final String CHANNEL_NAME = "推送消息";

    public static void showNotification(Context context, int id, String title, String message,
                                        String imageUrl, String url) {
        // The application context is used because the image callback can run after the calling
        // component is gone, and holding that component would keep it alive.
        Context appContext = context.getApplicationContext();
        if (TextUtils.isEmpty(imageUrl)) {
            notify(appContext, id, title, message, null, url);
        } else {
            ImageLoader.loadBitmap(appContext, ApiFactory.getImageUrl(imageUrl),
                    bitmap -> notify(appContext, id, title, message, bitmap, url));
        }
    }

    private static void notify(Context context, int id, String title, String message, Bitmap picture,
                               String url) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android O onward. Creating a channel that already exists
            // with the same id is allowed, so this runs for every notification.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = TextUtils.isEmpty(url)
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : WebActivity.createIntent(context, url, false);
        // An activity started from outside an activity context needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With the id as request code, different ids get distinct PendingIntents.
        // FLAG_UPDATE_CURRENT replaces the extras of an existing one with the same id.
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        if (picture != null) {
            builder.setLargeIcon(picture)
                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(picture));
        }
        // Posting again with the same id replaces the earlier notification.
        manager.notify(id, builder.build());
    }
}
