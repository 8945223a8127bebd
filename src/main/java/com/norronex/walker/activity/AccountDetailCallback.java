/*
 * Handles one wallet account-detail response for WalletActivity. It shows the total coin balance,
 * then replaces or appends the page of entries depending on the activity's load-more flag.
 * onFinish then ends the matching refresh or load-more state, using the hasMore value that
 * onSuccess set.
 */
package com.norronex.walker.activity;

import cn.zz.facade.resp.AccountDetailResp;
import cn.zz.facade.resp.Page;
import cn.zz.facade.resp.UserAccountDetailResp;

import unnamed.ItemViewHolder;

class AccountDetailCallback extends ItemViewHolder<AccountDetailResp> {

    final WalletActivity activity;

    AccountDetailCallback(WalletActivity activity) {
        this.activity = activity;
    }

    private boolean hasMore = true;

    @Override
    public void onSuccess(AccountDetailResp data) {
        activity.balanceText.setText(data.getTotalCoin().toPlainString());
        Page<UserAccountDetailResp> page = data.getPage();

        // More pages remain only while the page count is greater than the current page number; for
        // example, 3 pages at page 3 gives false.
        hasMore = page.getPages() > page.getPageNum();

        if (activity.isLoadingMore) {
            activity.adapter.addData(page.getList());
        } else {
            activity.adapter.setData(page.getList());
        }
    }

    @Override
    public void onFinish() {
        if (activity.isLoadingMore) {
            activity.recyclerView.loadMoreComplete(hasMore);
        } else {
            activity.recyclerView.refreshComplete();
        }
    }
}
