/*
 * Collects a community name and a map-picked location and submits them as a creation request. The
 * address row opens ChooseMapAddressActivity for a result, and onActivityResult stores the
 * returned place in selectedLocation. submitApply later reads that field to fill the request. It
 * checks the name first and the location second, shows one toast and stops at the first missing
 * item, and hands the response to AddCourtResultCallback.
 */
package com.norronex.walker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.zz.facade.req.CourtApplyReq;

import com.norronex.walker.R;
import com.norronex.walker.bean.MyLocation;

import unnamed.ActivityNav;
import unnamed.ApiFactory;
import unnamed.BaseActivity;
import unnamed.KeyboardUtils;
import unnamed.RxUtils;
import unnamed.ToastHelper;

public class AddCourtActivity extends BaseActivity {

    /**
     * Tags the map picker request so onActivityResult can tell its reply apart from other results.
     */
    public static final int LOCATION_REQUEST_CODE = 20;

    private EditText courtNameInput;

    private TextView addressText;
    private TextView tipsText;
    /**
     * Stays null until the picker returns a result, which blocks submission.
     */
    private MyLocation selectedLocation;

    private void submitApply() {
        KeyboardUtils.hideSoftInputForActivity(this);
        Editable nameEditable = courtNameInput.getText();
        // An empty field or a name of only spaces is rejected; the name is trimmed when sent.
        if (TextUtils.isEmpty(nameEditable.toString().trim())) {
            ToastHelper.getInstance().show("请填写小区名称!");
            return;
        }
        if (null == selectedLocation) {
            ToastHelper.getInstance().show("请选择小区地址!");
            return;
        }
        // Province, city, district, address and coordinates all come from the same picked
        // location, so they describe one place.
        CourtApplyReq req = new CourtApplyReq();
        req.setCity(selectedLocation.getCity());
        req.setDistrict(selectedLocation.getDistrict());
        req.setCourtAddress(selectedLocation.getAddress());
        req.setCourtName(nameEditable.toString().trim());

        req.setProvince(selectedLocation.getProvince());
        req.setLatitude(selectedLocation.getLatitude());
        req.setLongitude(selectedLocation.getLongitude());

        RxUtils.subscribe2(TAG,ApiFactory.getInstance().courtApply(req), new AddCourtResultCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_court;
    }

    @Override
    protected void bindListeners() {
        findViewById(R.id.btn_ok).setOnClickListener(view ->  submitApply());
        addressText.setOnClickListener(view ->  ActivityNav.startActivityForResult(this, ChooseMapAddressActivity.class, LOCATION_REQUEST_CODE));
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setToolbarTitle("申请创建小区");

        String tipsContent = new StringBuilder()
                .append("请填写正确才能通过审核,")
                .append("如有问题关注微信服务号")
                .append("\"").append("示例小站").append("\"")
                .append("咨询")
                .toString();
        // The quoted name starts at index 24. The first phrase with its comma is 12 characters and
        // the second is 11, giving 23, and the opening quote sits at 23. The span covers 24 to 28,
        // the four characters of the name, and leaves both quotes unstyled; changing any preceding
        // text shifts this offset.
        int startIndex = 24;
        SpannableString tipsString = new SpannableString(tipsContent);
        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(this, R.style.text_14_blue);
        tipsString.setSpan(textAppearanceSpan, startIndex, startIndex + 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tipsText.setText(tipsString);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void bindViews() {
        tipsText = findViewById(R.id.tv_tips);
        courtNameInput = findViewById(R.id.et_court_name);
        addressText = findViewById(R.id.tv_address);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply to this request code is handled; a cancelled picker leaves the
        // previous selection in place.
        if (RESULT_OK == resultCode && LOCATION_REQUEST_CODE == requestCode) {
            if(null == data){
                return;
            }
            // Reads the extra under the same "location" key that ChooseMapAddressActivity writes
            // in onItemClick.
            selectedLocation = data.getParcelableExtra("location");
            addressText.setText(selectedLocation.getAddress());
        }
    }

}
