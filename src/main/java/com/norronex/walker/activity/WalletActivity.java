/*
 * Shows the wallet balance and a paged list of account entries. WalletRefreshListener sets pageNum
 * and isLoadingMore before calling loadData, which requests PAGE_SIZE entries for that page.
 * AccountDetailCallback reads the same flag to replace or append the entries and to end the
 * matching list state. The balance text lives in a list header created in initialize.
 */
package com.norronex.walker.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.zz.facade.req.AccountDetailReq;

import com.norronex.walker.R;
import com.norronex.walker.view.xrecycler.XRecyclerView;

import unnamed.ActivityNav;
import unnamed.ApiFactory;
import unnamed.BaseActivity;
import unnamed.RxUtils;
import unnamed.WalletAdapter;

public class WalletActivity extends BaseActivity {

    XRecyclerView recyclerView;
    private static final int PAGE_SIZE = 15;
    TextView balanceText;

    WalletAdapter adapter;
    /**
     * The 1-based page sent to the server; a refresh resets it to 1 and each load-more raises it
     * by one.
     */
    int pageNum = 1;
    /**
     * True while a load-more is running; AccountDetailCallback reads it in both onSuccess and
     * onFinish.
     */
    boolean isLoadingMore;

    private View createHeaderView() {
        View headerView = getLayoutInflater().inflate(R.layout.header_view_wallet, null);
        balanceText = headerView.findViewById(R.id.aty_wallet_tv_zcoin);
        return headerView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_walet;
    }

    @Override
    protected void setListeners() {
        recyclerView.setXRecyclerListener(new WalletRefreshListener(this));
    }

    @Override
    protected void initViews() {
        recyclerView = findViewById(R.id.aty_wallet_rv);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        recyclerView.destroy();
    }

    @Override
    protected void loadData() {
        AccountDetailReq req = new AccountDetailReq();
        req.setPageNum(pageNum);
        req.setPageSize(PAGE_SIZE);
        RxUtils.subscribe2(requestTag, ApiFactory.getApi().accountDetail(req),
                new AccountDetailCallback(this));
    }

    @Override
    protected void initialize(@Nullable Bundle savedInstanceState) {
        setToolbarTitle("钱包");
        setRightMenu(R.menu.menu_right_btn_payee, item -> {
            ActivityNav.start(WalletActivity.this, PayeeActivity.class);
            return true;
        });

        // The header is inflated here because createHeaderView also assigns balanceText, which
        // AccountDetailCallback writes on each response.
        recyclerView.addHeaderView(createHeaderView());
        adapter = new WalletAdapter();
        recyclerView.setEmptyView(findViewById(R.id.view_no_data));
        recyclerView.autoRefresh(1, true);
        recyclerView.setAdapter(adapter);
    }
}
