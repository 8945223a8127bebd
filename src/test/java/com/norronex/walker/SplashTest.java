/*
 * Drives SplashActivity and AdvertActivity in Robolectric. When permissions are granted, the
 * splash passes the advert's URL and image bytes to the advert screen. Refused, interrupted and
 * rationale-needing permission requests are answered by calling onRequestPermissionsResult by hand
 * and then idling the main looper. The advert tests check the countdown label and the hand-over to
 * GuideActivity, by skip or by timeout. They also check the tap that opens WebActivity, and a tap
 * on an advert without a link.
 */
package com.norronex.walker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.norronex.walker.activity.AdvertActivity;
import com.norronex.walker.activity.GuideActivity;
import com.norronex.walker.activity.SplashActivity;
import com.norronex.walker.activity.WebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * J01 start and permissions, J02 the launch advert.
 */
public class SplashTest extends AppTestBase {

    /** The advert the data file has for the default 320x470 test screen (android_480*320). */
    private static final String ADVERT_URL_320 = "http://127.0.0.1:18080/img/advert_320.png";

    @Test
    public void grantedPermissionsLeadOnToTheAdvert() {
        // Permissions are granted before launch, so no permission request has to be answered by
        // hand as in the tests below.
        grantAllPermissions();
        launch(SplashActivity.class);

        // The intent already carries the image bytes, so the splash starts the advert only after
        // the image has arrived; the test therefore waits instead of checking once.
        Intent next = waitForStartedActivity();

        assertEquals(AdvertActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ADVERT_URL_320, next.getStringExtra("url"));
        assertNotNull(next.getByteArrayExtra("bitmap"));
    }

    @Test
    public void refusedPermissionsShowTheDialog() {
        SplashActivity splash = launch(SplashActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // One PERMISSION_DENIED for each requested permission, so the results line up with the
        // request the way Android delivers them.
        int[] denied = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);

        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        // Idling runs what the result handler posted to the main thread, such as showing the
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(visibleTexts(dialog.getWindow().getDecorView()).contains("权限未允许"));
    }

    @Test
    public void interruptedPermissionRequestShowsTheDialog() {
        SplashActivity splash = launch(SplashActivity.class);
        int requestCode = shadowOf(splash).getLastRequestedPermission().requestCode;

        // Empty arrays are what Android delivers for an interrupted request; the screen answers
        // this with the same dialog as a refusal.
        splash.onRequestPermissionsResult(requestCode, new String[0], new int[0]);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(visibleTexts(dialog.getWindow().getDecorView()).contains("权限未允许"));
    }

    @Test
    public void permissionsNeedingAReasonAreAskedOnceTheOthersAreGranted() {
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(
                "android.permission.READ_PHONE_STATE", true);
        SplashActivity splash = launch(SplashActivity.class);
        ShadowActivity.PermissionsRequest first = shadowOf(splash).getLastRequestedPermission();
        // The grant is also recorded on the application's shadow, so later permission checks by
        // the screen see it.
        shadowOf((Application) app()).grantPermissions(first.requestedPermissions);

        // new int[n] is all zeros, and zero is PERMISSION_GRANTED, so every permission of the
        // first request counts as granted.
        splash.onRequestPermissionsResult(first.requestCode, first.requestedPermissions,
                new int[first.requestedPermissions.length]);
        shadowOf(Looper.getMainLooper()).idle();

        // The newest request holds only READ_PHONE_STATE, the one permission marked as needing a
        // rationale.
        assertArrayEquals(new String[]{"android.permission.READ_PHONE_STATE"},
                shadowOf(splash).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void advertCountsDownAndSkipLeadsOn() {
        grantAllPermissions();
        launch(SplashActivity.class);
        // The advert screen is built from the very intent the splash started, so it gets the url
        // and bitmap extras.
        AdvertActivity advert = launch(waitForStartedActivity());
        ImageView image = advert.findViewById(R.id.iv_advert);
        TextView skip = advert.findViewById(R.id.tv_advert);

        // The label is read once the image is set, while it still shows the countdown's first
        // value, 3.
        waitUntil(() -> image.getDrawable() != null);
        assertEquals("3s 跳过", skip.getText().toString());

        // The tap comes before the countdown ends, so the guide started here comes from skip;
        // nextStartedActivity checks once, without waiting.
        skip.performClick();
        Intent next = nextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void advertEndsByItselfAfterTheCountdown() {
        grantAllPermissions();
        launch(SplashActivity.class);
        AdvertActivity advert = launch(waitForStartedActivity());

        // Nothing is tapped; waiting lets the countdown run out in app time.
        Intent next = waitForStartedActivity();

        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        // The advert screen finishes itself as it starts the guide.
        assertTrue(advert.isFinishing());
    }

    @Test
    public void tappingTheAdvertOpensItsPage() {
        grantAllPermissions();
        launch(SplashActivity.class);
        AdvertActivity advert = launch(waitForStartedActivity());

        // The tap opens WebActivity with the same URL the splash passed in as the url extra.
        advert.findViewById(R.id.iv_advert).performClick();

        Intent next = nextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ADVERT_URL_320, next.getStringExtra(WebActivity.EXTRA_URL));
    }

    /** An advert without a link: a tap on the image opens nothing, and the countdown still leads on. */
    @Test
    public void tappingAnAdvertWithoutLinkLetsTheCountdownLeadOn() {
        // Only BITMAP_KEY is set and no url extra, so the advert has no link for a tap to open.
        Intent start = new Intent(app(), AdvertActivity.class).putExtra(AdvertActivity.BITMAP_KEY, new byte[] {1});
        AdvertActivity advert = launch(start);

        advert.findViewById(R.id.iv_advert).performClick();

        // The tap started nothing, so the first started activity is the guide that the countdown
        // opens.
        Intent next = waitForStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
    }
}
