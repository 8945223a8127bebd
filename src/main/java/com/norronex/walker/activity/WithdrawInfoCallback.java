/*
 * Fills the payee screen from a withdrawable-amount response. It stores the bind flag and the
 * total as a string, shows that total as the input hint and in a balance line built with the coin
 * amount and exchange rate, and sets the bind status text.
 */
package com.norronex.walker.activity;

import cn.zz.facade.resp.AllWithdrawMoneyResp;

import unnamed.ItemViewHolder;

/**
 * 描述：获取可提现金额结果回调
 */
class WithdrawInfoCallback extends ItemViewHolder<AllWithdrawMoneyResp> {
    final PayeeActivity activity;

    WithdrawInfoCallback(PayeeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AllWithdrawMoneyResp data) {
        activity.accountBound = data.isAlipayBind();
        activity.balance = data.getTotalMoney().toString();
        activity.moneyInput.setHint(activity.balance);
        String balanceContent = "可用余额 " + activity.balance + "元  （走币余额 " + data.getCoin() + " X今日汇率" + data.getExchangeRate() + ")";
        activity.releaseText.setText(balanceContent);
        // authInfo is set only in the unbound branch, so a bound response leaves whatever value
        // the activity already held.
        if (activity.accountBound) {
            activity.binderView.setText("已绑定");
        } else {
            activity.binderView.setText("未绑定");
            activity.authInfo = data.getAuthInfo();
        }
    }
}
