/*
 * Stand-in for the app's backend (stubs/server): the user's own things. Profile (avatar kept and served, nickname,
 * gender, occupation, birthday), wallet (coin history, balance in money at the data file's rate, Alipay binding,
 * withdrawals with their records), delivery address, and sharing (each share earns coins up to a daily limit;
 * the rules text comes from the data file).
 */
package stubserver;

import static stubserver.StubServer.BAD_REQUEST;
import static stubserver.StubServer.REFUSED;
import static stubserver.StubServer.blank;
import static stubserver.StubServer.fail;

import cn.zz.facade.req.AccountDetailReq;
import cn.zz.facade.req.AlipayBindReq;
import cn.zz.facade.req.FindWithdrawsReq;
import cn.zz.facade.req.HeadImgUploadReq;
import cn.zz.facade.req.SetBirthdayReq;
import cn.zz.facade.req.SetGenderReq;
import cn.zz.facade.req.SetNickNameReq;
import cn.zz.facade.req.SetOccupationReq;
import cn.zz.facade.req.SetReceiveAddressReq;
import cn.zz.facade.req.ShareFeedReq;
import cn.zz.facade.req.WithdrawReq;
import cn.zz.facade.resp.AccountDetailResp;
import cn.zz.facade.resp.AllWithdrawMoneyResp;
import cn.zz.facade.resp.CanShareResp;
import cn.zz.facade.resp.HeadImgUploadResp;
import cn.zz.facade.resp.UserAccountDetailResp;
import cn.zz.facade.resp.WithdrawResp;
import com.norronex.walker.bean.Address;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

final class MineEndpoints {

    private MineEndpoints() {
    }

    static void register(StubServer s) {
        s.post("/api/userInfo/headImgUpload", HeadImgUploadReq.class, true, (req, user) -> {
            user.headImg = s.saveImage("head" + user.id + "_" + System.currentTimeMillis(), req.getHeadImgBase64(), req.getFileExt());
            HeadImgUploadResp resp = new HeadImgUploadResp();
            resp.setHeadImg(user.headImg);
            return resp;
        });
        s.post("/api/userInfo/setNickName", SetNickNameReq.class, true, (req, user) -> {
            if (blank(req.getNickName())) {
                throw fail(BAD_REQUEST, "昵称不能为空");
            }
            user.nickName = req.getNickName();
            return null;
        });
        s.post("/api/userInfo/setGender", SetGenderReq.class, true, (req, user) -> {
            user.gender = req.getGender();
            return null;
        });
        s.post("/api/userInfo/setOccupation", SetOccupationReq.class, true, (req, user) -> {
            user.occupation = req.getOccupation();
            return null;
        });
        s.post("/api/userInfo/setBirthday", SetBirthdayReq.class, true, (req, user) -> {
            user.birthday = req.getBirthday();
            return null;
        });
        s.post("/api/userInfo/accountDetail", AccountDetailReq.class, true, (req, user) -> {
            List<UserAccountDetailResp> history = new ArrayList<>(user.coinHistory);
            Collections.reverse(history);
            AccountDetailResp resp = new AccountDetailResp();
            resp.setTotalCoin(user.coin);
            resp.setPage(StubServer.page(history, req.getPageNum(), req.getPageSize()));
            return resp;
        });
        s.post("/api/userInfo/allWithdrawMoney", null, true, (req, user) -> {
            AllWithdrawMoneyResp resp = new AllWithdrawMoneyResp();
            resp.setCoin(user.coin);
            resp.setExchangeRate(s.state.data.exchangeRate);
            resp.setTotalMoney(money(s.state, user.coin));
            resp.setAlipayBind(user.alipayOpenId != null);
            resp.setAuthInfo("apiname=com.alipay.account.auth&app_id=stub&biz_type=openservice&product_id=APP_FAST_LOGIN"
                    + "&scope=kuaijie&target_id=walker" + user.id + "&auth_type=AUTHACCOUNT&sign_type=RSA2");
            return resp;
        });
        s.post("/api/userInfo/alipayBind", AlipayBindReq.class, true, (req, user) -> {
            if (blank(req.getAuthCode()) || blank(req.getAlipayOpenId()) && blank(req.getUserId())) {
                throw fail(BAD_REQUEST, "支付宝授权信息不完整");
            }
            user.alipayOpenId = blank(req.getAlipayOpenId()) ? req.getUserId() : req.getAlipayOpenId();
            user.alipayAuthCode = req.getAuthCode();
            user.alipayUserId = req.getUserId();
            return null;
        });
        s.post("/api/userInfo/withdraw", WithdrawReq.class, true, (req, user) -> {
            BigDecimal amount = req.getAmount();
            if (amount == null || amount.compareTo(BigDecimal.ONE) < 0) {
                throw fail(REFUSED, "1元起提,继续加油!");
            }
            if (amount.compareTo(money(s.state, user.coin)) > 0) {
                throw fail(REFUSED, "可提现金额不足" + amount.toPlainString() + "元,无法提现");
            }
            if (user.alipayOpenId == null) {
                throw fail(REFUSED, "请先绑定支付宝");
            }
            BigDecimal coins = amount.divide(new BigDecimal(s.state.data.exchangeRate), 0, RoundingMode.CEILING);
            user.addCoins(coins.min(user.coin), "提现", false);
            WithdrawResp record = new WithdrawResp();
            record.setChannel(blank(req.getChannel()) ? "CHL0001" : req.getChannel());
            record.setAmount(amount);
            record.setCreateTime(new Date());
            record.setStatus("0");
            user.withdraws.add(record);
            return null;
        });
        s.post("/api/userInfo/findWithdraws", FindWithdrawsReq.class, true, (req, user) -> {
            List<WithdrawResp> records = new ArrayList<>(user.withdraws);
            Collections.reverse(records);
            return StubServer.page(records, req.getPageNum(), req.getPageSize());
        });
        s.post("/api/userInfo/getReceiveAddress", null, true, (req, user) -> user.address == null ? new Address() : user.address);
        s.post("/api/userInfo/setReceiveAddress", SetReceiveAddressReq.class, true, (req, user) -> {
            if (blank(req.getReceiver()) || blank(req.getMobilePhone()) || blank(req.getAddress())) {
                throw fail(BAD_REQUEST, "请填写完整的收件信息");
            }
            Address address = new Address();
            address.setMobile(req.getMobilePhone());
            address.setReceiver(req.getReceiver());
            address.setProvince(req.getProvince());
            address.setProvinceCode(req.getProvinceCode());
            address.setCity(req.getCity());
            address.setCityCode(req.getCityCode());
            address.setCountry(req.getCountry());
            address.setCountryCode(req.getCountryCode());
            address.setAddress(req.getAddress());
            user.address = address;
            return null;
        });
        s.post("/api/userFeed/shareFeed", ShareFeedReq.class, true, (req, user) -> {
            if (s.state.feed(req.getFeedId()) == null) {
                throw fail(StubServer.NOT_FOUND, "动态不存在");
            }
            if (sharesLeft(s.state, user) > 0) {
                user.sharesThatDay++;
                user.addCoins(BigDecimal.valueOf(s.state.data.shareCoin), "分享动态", true);
            }
            return null;
        });
        s.post("/api/userInfo/canShare", null, true, (req, user) -> {
            CanShareResp resp = new CanShareResp();
            boolean can = sharesLeft(s.state, user) > 0;
            resp.setCode(can ? "0" : "1");
            resp.setMsg(can ? "今天还可以分享" + sharesLeft(s.state, user) + "次" : "今天的分享次数已用完");
            return resp;
        });
        s.post("/api/userInfo/getShare", null, false, (req, user) -> s.state.data.shareRules);
    }

    private static BigDecimal money(State state, BigDecimal coin) {
        return coin.multiply(new BigDecimal(state.data.exchangeRate)).setScale(2, RoundingMode.DOWN);
    }

    /** shares that still earn coins today */
    private static int sharesLeft(State state, State.User user) {
        String today = LocalDate.now().toString();
        if (!today.equals(user.shareDay)) {
            user.shareDay = today;
            user.sharesThatDay = 0;
        }
        return state.data.shareDailyLimit - user.sharesThatDay;
    }
}
