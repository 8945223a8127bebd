/*
 * Calls the share endpoints straight through the API factory, with no screen involved. It logs a
 * user in and puts one feed owned by that user into the server state. It then reads the share
 * rules, asks whether sharing is allowed, shares the feed and checks the user's coins on the
 * server.
 */
package com.norronex.walker;

import static org.junit.Assert.assertEquals;

import cn.zz.facade.req.ShareFeedReq;
import cn.zz.facade.resp.CanShareResp;
import cn.zz.facade.resp.LoginResp;

import com.norronex.walker.bean.BaseResponse;
import com.norronex.walker.bean.ShareBean;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import stubserver.State;
import unnamed.ApiFactory;

/**
 * J36: WalkerApi's share calls answer (no screen of the app calls them).
 */
public class ShareEndpointsTest extends AppTestBase {

    @Test
    public void shareCallsAnswer() {
        LoginResp login = login("13800000003", "secret3");
        State.Feed feed = new State.Feed();
        feed.id = 1;
        feed.userId = login.getUserId();
        feed.content = "楼下的桂花开了";
        feed.createTime = new Date();
        // The feed goes straight into the server state, so shareFeed has a feed with id 1 to
        // share.
        server.state().feeds.add(feed);

        BaseResponse<List<ShareBean>> rules = ApiFactory.getInstance().getShare().blockingFirst();
        assertEquals("每分享一条动态可得20走币，每天最多3次。", rules.data.get(0).getContent());
        BaseResponse<CanShareResp> canShare = ApiFactory.getInstance().canShare().blockingFirst();
        assertEquals("0", canShare.data.getCode());

        State.User user = server.state().users.get(login.getUserId());
        // BigDecimal is immutable, so the share puts a new value into user.coin and coins keeps
        // the old balance for the comparison.
        BigDecimal coins = user.coin;
        ShareFeedReq req = new ShareFeedReq();
        req.setFeedId(feed.id);
        assertEquals(0, ApiFactory.getInstance().shareFeed(req).blockingFirst().code);
        // assertEquals uses BigDecimal.equals, which also compares scale, unlike the compareTo
        // checks used in WithdrawTest.
        assertEquals(coins.add(new BigDecimal(20)), user.coin);
    }
}
