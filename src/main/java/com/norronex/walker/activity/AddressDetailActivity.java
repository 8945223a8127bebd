/*
 * Edits the floor, unit and house parts of an address and returns them to the caller. initPage
 * fills the three fields from the starting intent's extras, under the same keys used for the
 * result. A caller can therefore pass earlier values back in to be edited. The confirm button
 * trims all three and returns them with RESULT_OK.
 */
package com.norronex.walker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norronex.walker.R;

import unnamed.BaseActivity;

public class AddressDetailActivity extends BaseActivity {

    public final static String UNIT_KEY = "unit";
    public final static String FLOOR_KEY = "floor";
    public final static String HOUSE_KEY = "house";


    private EditText floorInput;

    private EditText unitInput;

    private EditText houseInput;

    private TextView tipsText;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_detail;
    }

    @Override
    protected void bindListeners() {
        findViewById(R.id.btn_ok).setOnClickListener(v -> {
            String floorInputString = floorInput.getText().toString().trim();
            String unitInputString = unitInput.getText().toString().trim();
            String houseInputString = houseInput.getText().toString().trim();
            // Floor and unit are required while house may be empty. If either required field is
            // blank, the tap does nothing and shows no message, and the screen stays open.
            if (!TextUtils.isEmpty(floorInputString) && !TextUtils.isEmpty(unitInputString)) {
                Intent intent = new Intent();
                intent.putExtra(FLOOR_KEY, floorInputString);
                intent.putExtra(UNIT_KEY, unitInputString);
                // An empty house is still sent as an empty string rather than left out.
                intent.putExtra(HOUSE_KEY, houseInputString);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {

        setToolbarTitle("详细地址");


        Intent startIntent = getIntent();
        if (null != startIntent) {
            Bundle bundle = startIntent.getExtras();
            if (null != bundle) {
                String floor = bundle.getString(FLOOR_KEY);
                floorInput.setText(floor);
                // Puts the cursor after the prefilled text; a missing value leaves the field empty
                // with the cursor at 0.
                floorInput.setSelection(null == floor ? 0 : floor.length());
                String unit = bundle.getString(UNIT_KEY);
                unitInput.setText(unit);
                unitInput.setSelection(null == unit ? 0 : unit.length());
                String house = bundle.getString(HOUSE_KEY);
                houseInput.setText(house);
                houseInput.setSelection(null == house ? 0 : house.length());
            }
        }


        String tipsContent = new StringBuilder()
                .append("请填写正确才能通过审核,")
                .append("如有问题关注微信服务号")
                .append("\"").append("示例小站").append("\"")
                .append("咨询")
                .toString();
        // Same offset as the tips text on the court application screen: 12 plus 11 characters,
        // then the opening quote at 23. Indices 24 to 28 therefore style only the quoted name.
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
        floorInput = findViewById(R.id.et_floor);
        unitInput = findViewById(R.id.et_unit);
        houseInput = findViewById(R.id.et_house);
        tipsText = findViewById(R.id.tv_tips);
    }

}
