/*
 * Single edit screen for the user's nickname, gender or occupation, chosen by the EXTRA_TYPE int
 * in the intent. Nickname mode shows a text field filled from EXTRA_NICKNAME. The other modes fill
 * a vertical list with fixed labels whose values are their index strings, and a tap marks one item
 * as selectedItem. OK sends the matching request tagged with TAG, and the gender and occupation
 * callbacks read selectedItem back from this activity when the server answers. Finish and back
 * both hide the soft keyboard first.
 */
package com.norronex.walker.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.zz.facade.req.SetGenderReq;
import cn.zz.facade.req.SetNickNameReq;
import cn.zz.facade.req.SetOccupationReq;

import com.norronex.walker.R;
import com.norronex.walker.view.LinearRecycleView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiFactory;
import unnamed.EmojiTextUtils;
import unnamed.KeyboardUtils;
import unnamed.PoiAdapter;
import unnamed.RxUtils;

public class UserEditActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_NICKNAME = "nickname";

    public static final int TYPE_NICKNAME = 1;      // 类型-昵称
    public static final int TYPE_GENDER = 2;        // 类型-性别
    public static final int TYPE_OCCUPATION = 3;    // 类型-职业

    /**
     * Label order fixes the value sent to the server: "0" for 女 and "1" for 男; occupations use "0"
     * to "9" the same way.
     */
    public static final String[] GENDERS = {"女", "男"};
    public static final String[] OCCUPATIONS = {"信息科技", "金融服务", "商业服务", "工业制造", "交通运输", "文化传媒", "娱乐体育", "公共事业", "学生", "其他"};

    private static final String TAG = "UserEditActivity";

    private PoiAdapter adapter;
    private int editType;
    private EditText nicknameInput;
    /**
     * Package-visible so GenderUpdateCallback and OccupationUpdateCallback can read it; it stays
     * null until the user taps an item.
     */
    PoiAdapter.PoiItem selectedItem;

    @Override
    public void finish() {
        // Hides the keyboard before closing, and onBackPressed does the same for the back key.
        KeyboardUtils.hideSoftInputForActivity(this);
        super.finish();
    }

    @Override
    public void onBackPressed() {
        KeyboardUtils.hideSoftInputForActivity(this);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Only tv_ok and iv_cancel get this listener, so any click other than OK acts as cancel.
        if (v.getId() != R.id.tv_ok) {
            finish();
            return;
        }

        switch (editType) {
            case TYPE_NICKNAME:
                //修改昵称
                String nickname = EmojiTextUtils.escapeUnicode(nicknameInput.getText().toString().trim());
                // The text is trimmed and passed through EmojiTextUtils.escapeUnicode before
                // sending, and that escaped form also goes to NicknameUpdateCallback.
                SetNickNameReq nickNameReq = new SetNickNameReq();
                nickNameReq.setNickName(nickname);
                RxUtils.subscribe2(TAG, ApiFactory.getInstance().setNickName(nickNameReq), new NicknameUpdateCallback(this,nickname));
                break;

            // With nothing selected, OK sends nothing and the screen stays open; the same holds
            // for occupation.
            case TYPE_GENDER:
                //修改性别
                if (selectedItem != null) {
                    SetGenderReq req = new SetGenderReq();
                    req.setGender(selectedItem.value);
                    RxUtils.subscribe2(TAG, ApiFactory.getInstance().setGender(req), new GenderUpdateCallback(this));
                }
                break;

            case TYPE_OCCUPATION:
                //修改职业
                if (selectedItem != null) {
                    SetOccupationReq req = new SetOccupationReq();
                    req.setOccupation(selectedItem.value);
                    RxUtils.subscribe2(TAG, ApiFactory.getInstance().setOccupation(req), new OccupationUpdateCallback(this));
                }
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | option);
        }
        setContentView(R.layout.activity_user_edit);

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        // A missing or unknown type gives -1, which leaves the title empty and the list with no
        // items.
        editType = intent.getIntExtra(EXTRA_TYPE, -1);
        String title = "";
        if (editType == TYPE_NICKNAME) {
            nicknameInput = findViewById(R.id.et_nickname);
            nicknameInput.setVisibility(View.VISIBLE);
            CharSequence nickname = intent.getCharSequenceExtra(EXTRA_NICKNAME);
            nicknameInput.setText(nickname);
            // Puts the cursor after the existing nickname, so the nickname extra must be present
            // because its length is read.
            nicknameInput.setSelection(nickname.length());
            title = "设置昵称";
        } else {
            LinearRecycleView recyclerView = findViewById(R.id.recyclerview);
            recyclerView.setLinearOrientation(LinearLayoutManager.VERTICAL, true);
            recyclerView.setVisibility(View.VISIBLE);

            adapter = new PoiAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener((view, poi, position) -> {
                // Clears the previous flag so at most one item is marked, then refreshes the
                // adapter so the list is redrawn.
                if (selectedItem != null) {
                    selectedItem.selected = false;
                }
                selectedItem = poi;
                selectedItem.selected = true;
                adapter.refresh();
            });

            List<PoiAdapter.PoiItem> data = new ArrayList<>();
            if (editType == TYPE_GENDER) {
                for (int i = 0; i < GENDERS.length; i++) {
                    PoiAdapter.PoiItem item = new PoiAdapter.PoiItem();
                    item.name = GENDERS[i];
                    item.value = String.valueOf(i);
                    data.add(item);
                }
                title = "设置性别";
            } else if (editType == TYPE_OCCUPATION) {
                for (int i = 0; i < OCCUPATIONS.length; i++) {
                    PoiAdapter.PoiItem item = new PoiAdapter.PoiItem();
                    item.name = OCCUPATIONS[i];
                    item.value = String.valueOf(i);
                    data.add(item);
                }
                title = "设置职业";
            }
            adapter.setItems(data);
        }
        ((TextView) findViewById(R.id.tv_title)).setText(title);

        findViewById(R.id.iv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the TAG used for every request sent from onClick.
        RxUtils.unsubscribe(TAG);
    }
}
