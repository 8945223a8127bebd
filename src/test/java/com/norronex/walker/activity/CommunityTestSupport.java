package com.norronex.walker.activity;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.zz.facade.req.LoginReq;
import cn.zz.facade.resp.LoginResp;

import com.baidu.location.LocationClient;

import org.junit.After;
import org.junit.Before;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import unnamed.ApiFactory;
import unnamed.UserManager;

/** TEMPORARY until AppTestBase lands: server start/reset, waitUntil, login. */
public abstract class CommunityTestSupport {
    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start(18080);
        server.reset();
    }

    @After
    public void resetDevice() {
        LocationClient.setDevicePosition(null, null);
    }

    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not reached");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected LoginResp login(String mobile) {
        server.addUser(mobile, "secret1");
        LoginReq req = new LoginReq();
        req.setMobile(mobile);
        req.setPassword("secret1");
        LoginResp resp = ApiFactory.getApi().login(req).blockingFirst().data;
        UserManager.getInstance().saveLoginResp(resp);
        return resp;
    }
}
