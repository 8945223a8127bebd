/*
 * Gives each test a running stub server reset to its data file, a fresh app, and helpers that move
 * Robolectric's main looper forward together with real time, so answers from the app's background
 * threads are delivered while the test waits. On top of that it offers a login through the real
 * API, permission grants, reading and waiting for activity starts, launching activities, and
 * searches of the view tree for texts and views. login needs the server, so it is called only
 * after startServer has run in @Before.
 */
package com.norronex.walker;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zz.facade.req.LoginReq;
import cn.zz.facade.resp.LoginResp;

import com.norronex.walker.bean.BaseResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import unnamed.ApiFactory;
import unnamed.UserManager;

/**
 * Base of the app's Robolectric tests: the stub server runs on 127.0.0.1:18080 (where the app's
 * api_base_url points) and is back to its data file before each test; the app (MyApp) is fresh.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** The port of the app's base URL (res/values/config.xml). */
    public static final int PORT = 18080;

    /** How long waitUntil waits before it fails. */
    private static final long TIMEOUT_MILLIS = 20_000;

    /**
     * Set by startServer before every test; tests use it to add users and to read or seed the
     * server's state.
     */
    protected StubServer server;

    @Before
    public void startServer() throws InterruptedException {
        // Another test run on this machine may hold the port; wait for it (up to 10 minutes).
        long deadline = System.currentTimeMillis() + 600_000;
        while (true) {
            try {
                // start throws IllegalStateException while the port is taken; the loop retries
                // once a second and rethrows once the deadline has passed.
                server = StubServer.start(PORT);
                break;
            } catch (IllegalStateException busy) {
                if (System.currentTimeMillis() > deadline) {
                    throw busy;
                }
                Thread.sleep(1000);
            }
        }
        // reset runs after each start so data changed by an earlier test does not leak into this
        // one.
        server.reset();
    }

    /**
     * Lets the requests that the test's last steps started (such as the push alias report after a
     * login) be answered by this test's server, not by the next test's.
     */
    @After
    public void letRequestsEnd() {
        letTimePass(150);
    }

    protected MyApp app() {
        return (MyApp) RuntimeEnvironment.getApplication();
    }

    /**
     * Lets time run (real time, and the main looper's clock with it, in 10 ms steps, running what
     * falls due: answers from the io threads, posted work, delayed messages) until the condition
     * holds; fails after 20 s.
     */
    protected void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + TIMEOUT_MILLIS;
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // idle first runs everything already due, so a condition that holds after pending posts
        // passes without any sleep.
        main.idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("condition not met within " + TIMEOUT_MILLIS + " ms");
            }
            try {
                // Sleeping lets io threads answer in real time; idleFor then moves the looper
                // clock by the same 10 ms so delayed messages fall due in step.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is set again and the loop goes on, so only the deadline ends
                // the wait.
                Thread.currentThread().interrupt();
            }
            main.idleFor(Duration.ofMillis(10));
        }
    }

    /**
     * Lets the given time run, as waitUntil does, for what should not happen.
     */
    protected void letTimePass(long millis) {
        long end = System.currentTimeMillis() + millis;
        // The end is on the real clock; e.g. 500 ms takes about 50 rounds of a sleep and a 10 ms
        // looper step.
        waitUntil(() -> System.currentTimeMillis() >= end);
    }

    /**
     * Registers a user on the server (as newRegister would) and logs in through the app's API, as
     * a login screen does: the app keeps the login (MyApp.setPushAlias) and sends its token from
     * then on.
     */
    protected LoginResp login(String mobile, String password) {
        server.addUser(mobile, password);
        LoginReq req = new LoginReq();
        req.setMobile(mobile);
        req.setPassword(password);
        // blockingFirst holds the test thread until the first response arrives.
        BaseResponse<LoginResp> response = ApiFactory.getInstance().login(req).blockingFirst();
        // Code 0 is success; any other code fails the test with the server's message.
        if (response.code != 0) {
            fail("login failed: " + response.code + " " + response.msg);
        }
        MyApp.setPushAlias(response.data);
        // The returned login is the one read back from UserManager, so it shows what the app kept
        // rather than the raw response.
        return UserManager.getInstance().getLoginResp();
    }

    /**
     * Grants every permission the splash asks for.
     */
    protected void grantAllPermissions() {
        shadowOf((Application) app()).grantPermissions(
                "android.permission.READ_PHONE_STATE",
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * The next activity the app asked to start (any activity's startActivity), or null.
     */
    protected Intent nextStartedActivity() {
        // Robolectric hands each started intent out once, so a second call returns the next one or
        // null.
        return shadowOf((Application) app()).getNextStartedActivity();
    }

    /**
     * Waits until the app asks to start an activity and returns that request.
     */
    protected Intent waitForStartedActivity() {
        // A one-slot array lets the lambda keep the intent it took, since a lambda cannot assign a
        // local variable.
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = nextStartedActivity()) != null);
        return started[0];
    }

    /**
     * Creates, starts and resumes the activity an intent names, as the system would.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T launch(Intent intent) {
        try {
            // The intent must name a component; its class name picks the activity type to build.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup runs create, start, postCreate and resume and makes the activity visible; the
            // idle after it runs what those steps posted.
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(new Intent(app(), type));
    }

    /**
     * The texts of the TextViews (buttons included) under a view that are on the screen, in layout
     * order.
     */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not VISIBLE or has no on-screen rectangle is skipped together with all
        // its children.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * The visible view under the activity whose text is the given one, or null.
     */
    protected static TextView findText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    /** The first view of the given type under the view (itself included), or null. */
    protected static <T extends View> T findView(View view, Class<T> type) {
        // Pre-order: the view itself is tested before its children, and the first match down the
        // tree wins; visibility is not checked.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findView(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static TextView findText(View view, String text) {
        // Unlike collectTexts, only the VISIBLE flag is checked here, not whether the view is on
        // screen.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the characters of the TextView's CharSequence, so styled text
        // matches its plain string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
