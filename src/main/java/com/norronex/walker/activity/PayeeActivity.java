/*
 * Withdrawal screen: the user picks a payout channel, enters an amount and submits. loadData asks
 * the server for the withdrawable total and hands the reply to WithdrawInfoCallback. A submit is
 * checked against balance and a one-yuan minimum. It is then sent as a withdrawal when
 * accountBound is set, or else routed through Alipay authorisation and an account bind whose
 * BindAccountCallback receives the amount. channelCode, balance, accountBound and authInfo are
 * package-visible state read by the click and auth paths.
 */
package com.norronex.walker.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.zz.facade.req.AlipayBindReq;
import cn.zz.facade.req.WithdrawReq;

import com.alipay.sdk.app.AuthTask;
import com.norronex.walker.R;
import com.norronex.walker.bean.AuthResult;
import com.norronex.walker.view.ClearEditText;

import java.math.BigDecimal;
import java.util.Map;

import unnamed.ActivityNav;
import unnamed.ApiFactory;
import unnamed.BaseActivity;
import unnamed.ErrorNotifier;
import unnamed.RxUtils;

/**
 * @desc: 提现
 */
public class PayeeActivity extends BaseActivity implements View.OnClickListener {

    ClearEditText moneyInput;
    TextView releaseText;
    private ImageView alipayIcon;
    private ImageView wechatIcon;
    private TextView submitButton;
    TextView binderView;
    /**
     * Starts on the value the Alipay row sets; the Alipay and WeChat rows switch it.
     */
    private String channelCode = "CHL0001";

    /**
     * Withdrawable amount as text. The "all" button copies it into the input and submit compares
     * against it, so it has to stay parseable as a float.
     */
    String balance = "0.00";
    /**
     * Chooses the submit path: true withdraws directly, false runs Alipay authorisation first.
     */
    boolean accountBound;
    /**
     * Auth string passed to AuthTask.authV2 in bindAlipay.
     */
    String authInfo;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.aty_payee_ll_alipay:
                channelCode = "CHL0001";
                alipayIcon.setImageResource(R.mipmap.ic_payee_checked);
                wechatIcon.setImageResource(R.mipmap.ic_payee_check);
                break;
            case R.id.aty_payee_ll_wechat:
                channelCode = "CHL0002";
                alipayIcon.setImageResource(R.mipmap.ic_payee_check);
                wechatIcon.setImageResource(R.mipmap.ic_payee_checked);
                break;
            case R.id.aty_payee_tv_all:
                moneyInput.setText(balance);
                break;
            case R.id.aty_payee_tv_submit:
                Editable s = moneyInput.getText();
                if (s == null || TextUtils.isEmpty(s)) {
                    ErrorNotifier.getInstance().show("请输入金额!");
                    return;
                }
                String moneyStr = s.toString().trim();
                try {
                    // The amount is parsed only for these checks; the request later uses the
                    // trimmed text. Example with balance 10.00: 12 is rejected as too much, 0.5 as
                    // below the minimum, "abc" as not a number, and 3 passes.
                    float money = Float.parseFloat(moneyStr);
                    if (money > Float.parseFloat(balance)) {
                        ErrorNotifier.getInstance().show("可提现金额不足" + money + "元,无法提现");
                        return;
                    }
                    if (money < 1) {
                        ErrorNotifier.getInstance().show("1元起提,继续加油!");
                        return;
                    }
                } catch (NumberFormatException e) {
                    ErrorNotifier.getInstance().show("请输入数字!");
                    return;
                }
                if (accountBound) {
                    submitWithdraw(s.toString().trim());
                } else {
                    bindAlipay(s.toString().trim());
                }
                break;
        }
    }


    @Override
    protected void loadData() {
        RxUtils.subscribe2(lifecycleProvider, ApiFactory.getApi().allWithdrawMoney(), new WithdrawInfoCallback(this));
    }

    final void submitWithdraw(String value) {
        WithdrawReq req = new WithdrawReq();
        // BigDecimal built from the string keeps the entered decimal digits exactly, unlike the
        // float used for validation.
        req.setAmount(new BigDecimal(value));
        req.setChannel(channelCode);
        RxUtils.subscribe2(lifecycleProvider, ApiFactory.getApi().withdraw(req), new WithdrawCallback(this, getContext(), "提现中..."));
    }


    public void bindAlipay(String value) {
        // authV2 blocks while the Alipay flow runs, so it is called on a new thread instead of the
        // UI thread, and the failure toast is posted back with runOnUiThread.
        Runnable authRunnable = () -> {
            // 构造AuthTask 对象
            // 调用授权接口，获取授权结果
            Map<String, String> result = new AuthTask(PayeeActivity.this).authV2(authInfo, true);
            AuthResult authResult = new AuthResult(result, true);
            String resultStatus = authResult.getResultStatus();

            // resultStatus 为“9000”且 result_code 为“200”代表授权成功
            if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                AlipayBindReq bindReq = new AlipayBindReq();
                bindReq.setAlipayOpenId(authResult.getAlipayOpenId());
                bindReq.setAuthCode(authResult.getAuthCode());
                bindReq.setUserId(authResult.getUserId());
                // The request fields come from the auth result, and the amount entered is handed
                // to BindAccountCallback.
                RxUtils.subscribe2(lifecycleProvider, ApiFactory.getApi().alipayBind(bindReq), new BindAccountCallback(PayeeActivity.this, value));
            } else {
                // 其他状态值则为授权失败
                runOnUiThread(() -> ErrorNotifier.getInstance().show("授权失败!"));
            }
        };

        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }


    @Override
    protected void bindViews() {
        moneyInput = findViewById(R.id.aty_payee_et_money);
        releaseText = findViewById(R.id.aty_payee_tv_release);
        alipayIcon = findViewById(R.id.aty_payee_iv_alipay);
        wechatIcon = findViewById(R.id.aty_payee_iv_wechat);
        submitButton = findViewById(R.id.aty_payee_tv_submit);
        binderView = findViewById(R.id.aty_payee_iv_binder);
    }




    @Override
    protected void bindListeners() {
        findViewById(R.id.aty_payee_ll_alipay).setOnClickListener(this);
        findViewById(R.id.aty_payee_ll_wechat).setOnClickListener(this);
        findViewById(R.id.aty_payee_tv_all).setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // Parses each change and treats empty or unparseable text as 0: "5" gives the 1-3 hour
        // hint, while "5.01" gives the 24-hour one.
        moneyInput.setOnTextChangedListener((s, start, before, count) -> {
            float textValue = 0F;
            try {
                textValue = Float.parseFloat(s.toString());
            } catch (NumberFormatException e) {
            }
            if (textValue > 5) {
                submitButton.setText("预计24小时内到账，确认提现");
            } else {
                submitButton.setText("预计1-3小时内到账，确认提现");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payee;
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setPageTitle("提现");
        // The right menu opens the withdrawal detail page; returning true marks the item click as
        // handled.
        setRightMenu(R.menu.menu_payee_right_btn, item -> {
            ActivityNav.start(this, PayeeDetailActivity.class);
            return true;
        });
    }
}
