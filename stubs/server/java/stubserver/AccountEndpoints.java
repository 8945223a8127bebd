/*
 * Stand-in for the app's backend (stubs/server): accounts. Phone + password logins with tokens, WeChat logins by
 * openid, captchas (printed to the log, the SMS gateway's stand-in), registration, password reset, WeChat binding,
 * logout and the push alias.
 */
package stubserver;

import static stubserver.StubServer.BAD_REQUEST;
import static stubserver.StubServer.LOGIN_FAILED;
import static stubserver.StubServer.PHONE_REGISTERED;
import static stubserver.StubServer.REFUSED;
import static stubserver.StubServer.WRONG_CAPTCHA;
import static stubserver.StubServer.WX_NOT_BOUND;
import static stubserver.StubServer.blank;
import static stubserver.StubServer.fail;

import cn.zz.facade.req.LoginReq;
import cn.zz.facade.req.RegisterReq;
import cn.zz.facade.req.ResetPasswordReq;
import cn.zz.facade.req.SendSmsReq;
import cn.zz.facade.req.SetPushInfoReq;
import cn.zz.facade.req.ThirdLoginReq;
import cn.zz.facade.req.WxBindReq;
import cn.zz.facade.resp.LoginResp;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

final class AccountEndpoints {

    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountEndpoints() {
    }

    static void register(StubServer s) {
        s.post("/api/user/login", LoginReq.class, false, (req, user) -> {
            State.User found = s.state.userByMobile(req.getMobile());
            if (found == null) {
                throw fail(LOGIN_FAILED, "该手机号未注册");
            }
            if (!found.password.equals(req.getPassword())) {
                throw fail(LOGIN_FAILED, "密码错误");
            }
            return login(s.state, found);
        });
        s.post("/api/user/thirdLogin", ThirdLoginReq.class, false, (req, user) -> {
            State.User found = blank(req.getOpenid()) ? null : s.state.userByWx(req.getOpenid());
            if (found == null) {
                throw fail(WX_NOT_BOUND, "该微信尚未绑定手机号");
            }
            return login(s.state, found);
        });
        s.post("/api/user/sendSms", SendSmsReq.class, false, (req, user) -> {
            String mobile = req.getMobile();
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                throw fail(BAD_REQUEST, "请输入正确的手机号");
            }
            boolean registered = s.state.userByMobile(mobile) != null;
            if ("0".equals(req.getType()) && registered) {
                throw fail(PHONE_REGISTERED, "该手机号已注册");
            }
            if ("1".equals(req.getType()) && !registered) {
                throw fail(LOGIN_FAILED, "该手机号未注册");
            }
            State.Sms sms = new State.Sms();
            // Four digits: the app's captcha input (VerifyCodeView) takes four.
            sms.code = String.format("%04d", RANDOM.nextInt(10000));
            sms.type = req.getType();
            s.state.sms.put(mobile, sms);
            StubServer.log("SMS to " + mobile + ": 您的验证码是 " + sms.code);
            return null;
        });
        s.post("/api/user/validateSmsCode", JsonObject.class, false, (req, user) -> {
            State.Sms sms = checkCaptcha(s.state, text(req, "mobile"), text(req, "smsCode"));
            sms.verified = true;
            return null;
        });
        s.post("/api/user/newRegister", JsonObject.class, false, (req, user) -> {
            String mobile = text(req, "mobile");
            State.Sms sms = mobile == null ? null : s.state.sms.get(mobile);
            if (sms == null || !sms.verified || !"0".equals(sms.type)) {
                throw fail(WRONG_CAPTCHA, "请先验证手机号");
            }
            createUser(s.state, mobile, text(req, "password"));
            return null;
        });
        s.post("/api/user/register", RegisterReq.class, false, (req, user) -> {
            checkCaptcha(s.state, req.getMobile(), req.getSmsCode());
            createUser(s.state, req.getMobile(), req.getPassword());
            return null;
        });
        s.post("/api/user/resetPassword", ResetPasswordReq.class, false, (req, user) -> {
            State.User found = s.state.userByMobile(req.getMobilePhone());
            if (found == null) {
                throw fail(LOGIN_FAILED, "该手机号未注册");
            }
            checkCaptcha(s.state, req.getMobilePhone(), req.getSmsCode());
            if (blank(req.getPassword())) {
                throw fail(BAD_REQUEST, "请输入密码");
            }
            found.password = req.getPassword();
            s.state.sms.remove(req.getMobilePhone());
            return null;
        });
        // Binds a WeChat openid to a phone account, proved by its password or by the captcha just sent to it.
        s.post("/api/user/wxBind", WxBindReq.class, false, (req, user) -> {
            State.User found = s.state.userByMobile(req.getMobile());
            if (found == null) {
                throw fail(LOGIN_FAILED, "该手机号未注册");
            }
            State.Sms sms = s.state.sms.get(req.getMobile());
            boolean captchaOk = sms != null && req.getSmsCode() != null && req.getSmsCode().equals(sms.code);
            if (!captchaOk && !found.password.equals(req.getPassword())) {
                throw fail(LOGIN_FAILED, "密码错误");
            }
            if (blank(req.getOpenid())) {
                throw fail(BAD_REQUEST, "缺少微信openid");
            }
            State.User other = s.state.userByWx(req.getOpenid());
            if (other != null && other != found) {
                throw fail(REFUSED, "该微信已绑定其他手机号");
            }
            found.wxOpenid = req.getOpenid();
            found.wxNickName = req.getWxNickName();
            found.wxHeadImg = req.getWxHeadImg();
            if (blank(found.nickName)) {
                found.nickName = req.getWxNickName();
            }
            if (blank(found.headImg)) {
                found.headImg = req.getWxHeadImg();
            }
            return null;
        });
        s.post("/api/userInfo/loginOut", null, true, (req, user) -> {
            s.state.tokens.values().removeIf(id -> id == user.id);
            return null;
        });
        s.post("/api/userInfo/setPushInfo", SetPushInfoReq.class, true, (req, user) -> {
            user.pushAlias = req.getPushAlias();
            user.pushPlatform = req.getPlatform();
            return null;
        });
    }

    /** A new token for the user and the LoginResp the app keeps. */
    private static LoginResp login(State state, State.User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        state.tokens.put(token, user.id);
        LoginResp resp = new LoginResp();
        resp.setUserId(user.id);
        resp.setToken(token);
        resp.setPushAlias(user.pushAlias);
        resp.setMobile(user.mobile);
        resp.setHeadImg(user.headImg);
        resp.setNickName(user.nickName);
        resp.setZzOpenid(user.zzOpenid);
        resp.setGender(user.gender);
        resp.setBirthday(user.birthday);
        resp.setOccupation(user.occupation);
        resp.setInviteCode(user.inviteCode);
        resp.setNextStep(user.nextStep);
        return resp;
    }

    private static State.Sms checkCaptcha(State state, String mobile, String code) {
        State.Sms sms = mobile == null ? null : state.sms.get(mobile);
        if (sms == null || code == null || !code.equals(sms.code)) {
            throw fail(WRONG_CAPTCHA, "验证码错误");
        }
        return sms;
    }

    private static void createUser(State state, String mobile, String password) {
        if (state.userByMobile(mobile) != null) {
            throw fail(PHONE_REGISTERED, "该手机号已注册");
        }
        if (blank(password)) {
            throw fail(BAD_REQUEST, "请输入密码");
        }
        state.addUser(mobile, password);
    }

    private static String text(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
