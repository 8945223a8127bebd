/*
 * Form for choosing a residential court. Three rows open child screens for a result: house status,
 * building address and court search. onActivityResult stores their answers and fills the row text.
 * Next step checks that each row shows text, then sends a ChooseCourtReq built from the stored
 * fields through ChooseCourtCallback. The screen also links to login and the user agreement, and
 * runs an update check that is released in onDestroy.
 */
package com.norronex.walker.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.zz.facade.req.ChooseCourtReq;

import com.norronex.walker.R;

import unnamed.ActivityNav;
import unnamed.ApiFactory;
import unnamed.BaseActivity;
import unnamed.RxUtils;
import unnamed.ToastHelper;
import unnamed.UpdateDialogHelper;

public class CourtActivity extends BaseActivity implements View.OnClickListener {
    
    /**
     * Request codes tell the three child screens apart in onActivityResult.
     */
    private static final int REQUEST_HOUSE_STATUS = 0x0b;
    private static final int REQUEST_ADDRESS = 0x0c;
    private static final int REQUEST_COURT = 0x0d;
    private UpdateDialogHelper updateHelper;
    private TextView courtNameText;
    private TextView courtNumText;
    private TextView houseStatusText;
    /**
     * State value returned by HouseStatusActivity; the row shows the separate content text.
     */
    private String houseStatus;
    /**
     * Raw values from AddressDetailActivity, handed back to it on the next visit and reformatted
     * for both the label and the request.
     */
    private String floor, unit, house;
    /**
     * Stays 0 until a court is chosen, and becomes -1 if the result lacks court_id.
     */
    private int courtId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_court;
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setupToolbar();
        setStatusBarColor(R.color.color_white);
        updateHelper = new UpdateDialogHelper(getActivityContext());
        updateHelper.checkUpdate(false, null);
    }

    @Override
    protected void bindViews() {
        courtNameText = findViewById(R.id.tv_court_name);
        courtNumText = findViewById(R.id.tv_court_num);
        houseStatusText = findViewById(R.id.tv_court_state);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void bindListeners() {
        findViewById(R.id.btn_nextStep).setOnClickListener(this);
        findViewById(R.id.tv_login).setOnClickListener(this);
        findViewById(R.id.tv_protocol).setOnClickListener(this);
        courtNameText.setOnClickListener(this);
        courtNumText.setOnClickListener(this);
        houseStatusText.setOnClickListener(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or one with no data, leaves every stored field and label unchanged.
        if (resultCode != Activity.RESULT_OK) return;
        if (data == null)
            return;
        switch (requestCode) {
            case REQUEST_HOUSE_STATUS:
                houseStatus = data.getStringExtra("state");
                houseStatusText.setText(data.getStringExtra("content"));
                break;
            case REQUEST_ADDRESS:
                floor = data.getStringExtra("floor");
                unit = data.getStringExtra("unit");
                house = data.getStringExtra("house");
                // Unit suffixes are stripped and replaced, so both "2单元" and "2座" become "2单元".
                // Floor "3", unit "2座" and house "501" give "3号楼 2单元 501室". An empty house drops
                // the room part.
                courtNumText.setText(floor + "号楼 "
                        + unit.replace("单元","").replace("座","") +"单元"
                                + (!TextUtils.isEmpty(house)?" "+house+"室":""));
                break;
            case REQUEST_COURT:
                courtNameText.setText(data.getStringExtra("court_name"));
                courtId = data.getIntExtra("court_id",-1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        switch (vId) {
            case R.id.tv_court_state:
                ActivityNav.startActivityForResult(this, HouseStatusActivity.class,
                        REQUEST_HOUSE_STATUS);
                break;
            case R.id.tv_court_num:
                // Current values go to AddressDetailActivity.
                Bundle bundle = new Bundle();
                bundle.putString("floor", floor);
                bundle.putString("unit", unit);
                bundle.putString("house", house);
                ActivityNav.startActivityForResult(this, AddressDetailActivity.class,
                        REQUEST_ADDRESS,bundle);
                break;
            case R.id.tv_court_name:
                ActivityNav.startActivityForResult(this, SearchCourtActivity.class,
                        REQUEST_COURT);
                break;
            case R.id.btn_nextStep:
                submit();
                break;
            case R.id.tv_login:
                // Reuses the bundle variable declared in the tv_court_num case, since all cases
                // share one switch scope.
                bundle = new Bundle();
                bundle.putInt(LoginActivity.KEY_TYPE, LoginActivity.TYPE_LOGIN);
                ActivityNav.startActivity(this, LoginActivity.class,bundle);
                break;
            case R.id.tv_protocol:
                WebActivity.startUserAgreement(this);
                break;
        }
    }

    private void submit() {
        // Checks run on the shown labels in order: court, address, then status. Only the first
        // missing one is reported.
        if (TextUtils.isEmpty(courtNameText.getText())) {
            ToastHelper.getInstance().showToast("请选择小区");
            return;
        }
        if (TextUtils.isEmpty(courtNumText.getText())) {
            ToastHelper.getInstance().showToast("请填写楼牌信息");
            return;
        }
        if (TextUtils.isEmpty(houseStatusText.getText())) {
            ToastHelper.getInstance().showToast("请选择房屋状态");
            return;
        }
        ChooseCourtReq courtReq = new ChooseCourtReq();
        courtReq.setCourtId(courtId);
        courtReq.setHouseStatus(houseStatus);
        // Uses the same formatting as the address label; the room is an empty string when no house
        // number was given.
        courtReq.setBuilding(floor+"号楼");
        courtReq.setUnit(unit.replace("单元","").replace("座","") +"单元");
        courtReq.setRoom(!TextUtils.isEmpty(house)?house+"室":"");
        RxUtils.subscribe(requestTag, ApiFactory.getApi().chooseCourt(courtReq),
                new ChooseCourtCallback(this, getActivityContext(), "稍等..."));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the update helper created in initPage.
        updateHelper.release();
    }
}
