/*
 * Acts only on the package-replaced broadcast: it creates the updates channel, then posts an
 * auto-cancelling notification whose tap starts MainActivity through an immutable PendingIntent.
 */
package com.brariria.app.update;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brariria.app.MainActivity;
import com.brariria.app.R;

import kotlin.ResultKt;

/**
 * Posts a notification after the app has been replaced by an update.
 * Tapping it opens the main screen.
 */
public final class Updated extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.getAction())) {
            return;
        }
        final var manager = context.getSystemService(NotificationManager.class);
        // Creating a channel whose id already exists makes no second channel, so repeating this on
        // each update adds nothing.
        manager.createNotificationChannel(new NotificationChannel(
            "updates",
            "Updates",
            NotificationManager.IMPORTANCE_DEFAULT
        ));
        final var contentIntent = PendingIntent.getActivity(
            context,
            0,
            new Intent(context, MainActivity.class),
            PendingIntent.FLAG_IMMUTABLE
        );
        final var notification = new Notification.Builder(context, "updates")
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle("Tessera updated")
            .setContentText("Tap to open")
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build();
        try {
            // Posting again with id 2 replaces an earlier notification with that id instead of
            // stacking. Any exception is caught, so onReceive returns normally.
            manager.notify(2, notification);
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
    }
}
