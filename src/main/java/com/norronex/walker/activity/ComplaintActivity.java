/*
 * Complaint screen for one feed item. It lists eight fixed reasons as single-choice rows. On
 * confirm it sends the chosen reason's id and the feed id through addFeedComplaint, answered by
 * ComplaintResultCallback. Confirming with nothing selected, or tapping any other registered view,
 * just closes the screen.
 */
package com.norronex.walker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.zz.facade.req.AddFeedComplaintReq;

import com.norronex.walker.R;
import com.norronex.walker.view.LinearRecycleView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiFactory;
import unnamed.BaseActivity;
import unnamed.PoiAdapter;
import unnamed.RxUtils;

public class ComplaintActivity extends BaseActivity implements View.OnClickListener {

    public static final String EXTRA_FEED_ID = "feed_id";
    private LinearRecycleView recyclerView;
    private PoiAdapter adapter;
    private TextView confirmButton;
    private int feedId;
    private PoiAdapter.PoiItem selectedItem;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaint;
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setupToolbar();
        ((TextView) findViewById(R.id.tv_title)).setText("投诉");
        confirmButton.setText("确定");

        Intent intent = getIntent();
        // With no intent there is no feed id, so the screen closes before the list is set up.
        if (intent == null) {
            finish();
            return;
        }
        // -1 when the extra is absent; it is sent as-is on confirm.
        feedId = intent.getIntExtra(EXTRA_FEED_ID, -1);

        recyclerView.setLinearOrientation(RecyclerView.VERTICAL, true);
        adapter = new PoiAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void bindViews() {
        recyclerView = findViewById(R.id.recyclerview);
        confirmButton = findViewById(R.id.tv_ok);
    }

    @Override
    protected void loadData() {
        String[] reasons = {"色情、违法违纪品、赌博", "政治言论/谣言",
                "暴力、恐吓、血腥","存在欺诈骗钱行为","此账号可能被盗用",
                "存在侵权行为","发布仿冒品信息","其他违法违纪言论"};
        List<PoiAdapter.PoiItem> poiItems = new ArrayList<>();
        for (int i=0; i < reasons.length; i++) {
            PoiAdapter.PoiItem poiItem = new PoiAdapter.PoiItem();
            poiItem.text = reasons[i];
            // Ids are the 1-based index as a string, "1" to "8", and this id is what the server
            // receives. Reordering or inserting reasons changes which id each reason sends.
            poiItem.id = String.valueOf(i + 1);
            poiItems.add(poiItem);
        }
        adapter.setItems(poiItems);
    }

    @Override
    protected void bindListeners() {
        confirmButton.setOnClickListener(this);
        findViewById(R.id.iv_cancel).setOnClickListener(this);
        // Single choice: the previous row is cleared before the tapped one is marked. Tapping the
        // same row again leaves it selected.
        adapter.setOnItemClickListener((view, data, position) -> {
            if (selectedItem != null)
                selectedItem.selected = false;
            selectedItem = data;
            selectedItem.selected = true;
            adapter.notifyDataChanged();
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                if (selectedItem == null) {
                    finish();
                    break;
                }
                AddFeedComplaintReq feedComplaintReq = new AddFeedComplaintReq();
                feedComplaintReq.setComplaint(selectedItem.id);
                feedComplaintReq.setFeedId(feedId);
                RxUtils.subscribe(requestTag, ApiFactory.getApi().addFeedComplaint(feedComplaintReq),
                        new ComplaintResultCallback(this));
                break;
            // Any other registered view, here iv_cancel, closes the screen.
            default:
                finish();
        }
    }
}
