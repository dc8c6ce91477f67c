/*
 * Firebase messaging service that turns each incoming data message into a single system
 * notification. The payload's "title", "subTitle" and "description" entries are copied into an
 * intent for the notification-details screen, wrapped in a PendingIntent and attached to a
 * notification that shows the app name with the title as its text. On Android O and later it
 * creates the notification channel before posting. Token refreshes are only logged.
 */
package ae.quavivik.smb.app.push_notification;

import ae.quavivik.smb.R;
import ae.quavivik.smb.screens.notification.notification_details.NotificationDetailsActivity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyFcmListenerService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Only the data payload is read; any notification section of the message is ignored here.
        Map<String, String> map = message.getData();
        sendNotification(map);
    }

    private void sendNotification(Map<String, String> data) {

        Intent intent = new Intent(this, NotificationDetailsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Keys absent from the payload become null extras, which the details screen receives as
        // they are.
        intent.putExtra("title", data.get("title"));
        intent.putExtra("subTitle", data.get("subTitle"));
        intent.putExtra("description", data.get("description"));
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each new message
        // overwrites the extras of the previous one; FLAG_ONE_SHOT allows it to fire once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(getNotificationIcon())
                        .setColor(getResources().getColor(R.color.colorPrimary))
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(data.get("title"))
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android O; re-creating an existing channel id leaves it in
        // place, so calling this per message is harmless.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    getResources().getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // Fixed id 0 means a new message replaces the notification already shown instead of adding
        // another.
        notificationManager.notify(0, notificationBuilder.build());
    }

    private int getNotificationIcon() {
        // Lollipop and later get the monochrome notification icon; older versions use the full
        // logo.
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.ic_notification : R.drawable.logo;
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // The refreshed token is not sent anywhere from here.
        Log.i("NEW_TOKEN", "token refreshed");
    }
}
