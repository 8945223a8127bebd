/*
 * Lets the user pick one of four fixed house states and returns the choice to the calling screen
 * as an activity result, then closes. The list and its click handling are all set up in initPage;
 * bindViews must run first so that recyclerView is not null.
 */
package com.norronex.walker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.norronex.walker.R;
import com.norronex.walker.view.LinearRecycleView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.BaseRecyclerAdapter;
import unnamed.OnItemClickListener;
import unnamed.StatusAdapter;

/**
 * 选择房屋状态
 */
public class HouseStatusActivity extends BaseActivity{




    private LinearRecycleView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_status;
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setTitleText("选择房屋状态");
        recyclerView.setLinearOrientation(RecyclerView.VERTICAL,true);
        BaseRecyclerAdapter<String> adapter = new StatusAdapter();
        recyclerView.setAdapter(adapter);
        // On a tap, "content" carries the label and "state" carries the zero-based position as a
        // string. For example, tapping the second item, 出租中, returns state "1".
        adapter.setOnItemClickListener((OnItemClickListener<String>) (it, item, pos) ->{
            Intent data=new Intent();
            data.putExtra("content",item);
            data.putExtra("state",pos+"");
            setResult(Activity.RESULT_OK,data);
            finish();
        });
        // The order of these labels defines the state codes the caller receives, so inserting or
        // reordering entries changes the meaning of every returned state.
        List<String> list = new ArrayList<>();
        list.add("自住中");
        list.add("出租中");
        list.add("空置中");
        list.add("租房中");
        adapter.setData(list);
    }

    @Override
    protected void bindViews() {
        recyclerView = findViewById(R.id.recyclerview);
    }

    @Override
    protected void bindListeners() {

    }

    @Override
    protected void loadData() {

    }

}
