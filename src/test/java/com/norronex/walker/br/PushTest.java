/*
 * Tests the push setup: after login the push alias is set and reported to the server, with limited
 * retries when setting it times out. Pushed custom messages become notifications, and tapping one
 * opens its URL in the web screen. The test broadcasts the push library's intents at the app's own
 * package. Through the JPushInterface stub, a test can queue the result codes that the next alias
 * requests get.
 */
package com.norronex.walker.br;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.JPushMessageReceiver;
import cn.zz.facade.resp.LoginResp;

import com.norronex.walker.AppTestBase;
import com.norronex.walker.activity.SplashActivity;
import com.norronex.walker.activity.WebActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowNotificationManager;

import stubserver.State;

/**
 * J33: the push alias after login, and the pushed custom messages.
 */
public class PushTest extends AppTestBase {

    private static final String TITLE = "社区通知";
    private static final String TEXT = "明天上午九点到十二点停水";
    private static final String URL = "http://127.0.0.1:18080/img/court_bg1.png";

    /**
     * Calls setNextAliasResults with no codes after each test, so the timeout codes queued by one
     * test do not reach the next.
     */
    @After
    public void noQueuedAliasResults() {
        JPushInterface.setNextAliasResults();
    }

    @Test
    public void loginReportsThePushAliasToTheServer() {
        LoginResp login = login("13800000001", "secret1");

        State.User user = server.state().users.get(login.getUserId());
        // The platform is written once the alias is reported, so it is waited for, and then the
        // alias is compared with the one the login response carries.
        waitUntil(() -> "android".equals(user.pushPlatform));
        assertEquals(login.getPushAlias(), user.pushAlias);
    }

    @Test
    public void timedOutAliasIsAskedForAgainFiveTimesAtMost() {
        // the first request and five retries time out; a sixth retry would succeed
        JPushInterface.setNextAliasResults(6002, 6002, 6002, 6002, 6002, 6002);
        LoginResp login = login("13800000001", "secret1");
        // Gives the retries time to run before the alias requests are counted.
        letTimePass(500);

        // Each alias request shows up as a receive-message broadcast, so counting them gives the
        // first request plus its retries: 6 here.
        long asked = shadowOf(app()).getBroadcastIntents().stream()
                .filter(intent -> JPushMessageReceiver.ACTION_RECEIVE_MESSAGE.equals(intent.getAction()))
                .count();
        assertEquals(6, asked);
        // No attempt succeeded, so the server never got a platform for the user.
        assertNull(server.state().users.get(login.getUserId()).pushPlatform);
    }

    @Test
    public void customMessageShowsANotificationThatOpensItsUrl() throws Exception {
        app().sendBroadcast(customMessage("{\"imageUrl\":\"/img/poi.png\",\"url\":\"" + URL + "\"}"));

        Notification notification = waitForNotification();
        assertEquals(TITLE, notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(TEXT, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // An image URL in the extra adds a picture to the notification.
        assertNotNull(notification.extras.getParcelable(Notification.EXTRA_PICTURE));

        // Firing the content intent stands in for the user's tap, and it should start the web
        // screen with the message's URL.
        notification.contentIntent.send();
        Intent opened = nextStartedActivity();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(URL, opened.getStringExtra(WebActivity.EXTRA_URL));
    }

    @Test
    public void messageWithoutImageStillOpensItsUrl() throws Exception {
        app().sendBroadcast(customMessage("{\"url\":\"" + URL + "\"}"));

        Notification notification = waitForNotification();
        assertNull(notification.extras.getParcelable(Notification.EXTRA_PICTURE));
        notification.contentIntent.send();
        assertEquals(URL, nextStartedActivity().getStringExtra(WebActivity.EXTRA_URL));
    }

    @Test
    public void openedNotificationStartsTheAppWhenNoScreenIsAlive() {
        // An opened-notification broadcast while no screen is alive should start the splash
        // screen.
        app().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .addCategory(app().getPackageName()).setPackage(app().getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 1));

        Intent started = waitForStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
    }

    private Intent customMessage(String extra) {
        // The category and package are set to the app's own, so the broadcast is delivered only
        // within the app. The extra carries the JSON payload with the URL and the optional image
        // URL.
        return new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .addCategory(app().getPackageName()).setPackage(app().getPackageName())
                .putExtra("cn.jpush.android.TITLE", TITLE)
                .putExtra("cn.jpush.android.MESSAGE", TEXT)
                .putExtra("cn.jpush.android.EXTRA", extra);
    }

    private Notification waitForNotification() {
        ShadowNotificationManager notifications = shadowOf(app().getSystemService(NotificationManager.class));
        // Waits for exactly one posted notification and returns it. A second notification would
        // keep the wait from passing.
        waitUntil(() -> notifications.size() == 1);
        return notifications.getAllNotifications().get(0);
    }
}
