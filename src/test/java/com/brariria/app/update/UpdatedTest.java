/*
 * Checks that the Updated broadcast receiver posts its notice only for the app's own
 * package-replaced broadcast. A boot-completed intent posts nothing, while package-replaced posts
 * exactly one notification, id 2, on the updates channel, with the title and tap text.
 */
package com.brariria.app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdatedTest {

    @Test
    public void packageReplacedPostsTheUpdatedNotice() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowNotificationManager shadow = Shadows.shadowOf(app.getSystemService(NotificationManager.class));

        // Sent first, so the later count of one proves this intent added nothing.
        new Updated().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertTrue(shadow.getAllNotifications().isEmpty());

        new Updated().onReceive(app, new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        Notification posted = shadow.getNotification(2);
        assertEquals("updates", posted.getChannelId());
        assertEquals("Tessera updated", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Tap to open", posted.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(1, shadow.getAllNotifications().size());
    }
}
