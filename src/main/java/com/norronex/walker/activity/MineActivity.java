/*
 * Profile screen where the user views and edits birthday, nickname, occupation, gender and avatar.
 * onResume refreshes every field from the cached login response in UserManager, so edits made in
 * UserEditActivity appear when the user comes back. The avatar goes through a pipeline: the picker
 * popup starts the camera or album, onActivityResult sends the image to the system crop intent,
 * and the cropped bitmap is Base64-encoded and uploaded. photoUri is shared between startCrop and
 * the crop result. Both read Build.MANUFACTURER in the same way, which decides where the cropped
 * image is found.
 */
package com.norronex.walker.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.zz.facade.req.HeadImgUploadReq;
import cn.zz.facade.resp.LoginResp;

import com.norronex.walker.R;

import java.io.File;

import unnamed.ActivityNav;
import unnamed.ApiFactory;
import unnamed.BaseActivity;
import unnamed.BitmapUtils;
import unnamed.DatePopup;
import unnamed.EmojiTextUtils;
import unnamed.ImageFileHelper;
import unnamed.ImageLoader;
import unnamed.PermissionHelper;
import unnamed.PhotoPopup;
import unnamed.RxUtils;
import unnamed.UriUtils;
import unnamed.UserManager;

/**
 * 个人资料
 */

public class MineActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvNickname;
    /**
     * Package-visible so that helper classes in this package, such as the upload callback, can
     * reach it.
     */
    ImageView ivHeader;
    private TextView tvZzNum;
    private TextView tvSex;
    private TextView tvBirthday;
    private TextView tvProfession;

    /**
     * Set only by startCrop on Xiaomi devices, where the crop tool writes its output to this URI.
     * It is null otherwise.
     */
    private Uri photoUri;

    /**
     * REQUEST_CAMERA and REQUEST_ALBUM are package-visible because the picker listener starts
     * those requests. REQUEST_CROP is only started here.
     */
    static final int REQUEST_CAMERA = 200;
    private static final int REQUEST_CROP = 300;
    static final int REQUEST_ALBUM = 400;

    /**
     * Its getImagePath() is read when the camera returns, so it must have been set before the
     * camera was launched.
     */
    ImageFileHelper imageFileHelper;
    PermissionHelper permissionHelper;
    /**
     * Passed to permissionHelper when a permission result arrives. It is null until the picker
     * code sets it.
     */
    PermissionHelper.CameraCallback permissionCallback;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine;
    }

    @Override
    protected void initListener() {
        findViewById(R.id.aty_mine_tv_photo).setOnClickListener(this);
        findViewById(R.id.aty_mine_tv_birthday).setOnClickListener(this);
        findViewById(R.id.aty_mine_tv_nickname).setOnClickListener(this);
        findViewById(R.id.aty_mine_tv_profession).setOnClickListener(this);
        findViewById(R.id.aty_mine_tv_sex).setOnClickListener(this);
    }

    @Override
    protected void initView() {
        tvNickname = findViewById(R.id.tv_nickname);
        ivHeader = findViewById(R.id.header);
        tvZzNum = findViewById(R.id.tv_zz_num);
        tvSex = findViewById(R.id.tv_sex);
        tvBirthday = findViewById(R.id.tv_birthday);
        tvProfession = findViewById(R.id.tv_profession);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setToolbarTitle("个人资料");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.aty_mine_tv_birthday:
                // The chosen birthday is written only to the locally cached login response and the
                // label. No request is sent from here.
                DatePopup datePopup = new DatePopup(this, new DatePopup.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(String birthday) {
                        final LoginResp resp = UserManager.getInstance().getLoginResp();
                        resp.setBirthday(birthday);
                        UserManager.getInstance().saveLoginResp(resp);
                        tvBirthday.setText(birthday);
                    }
                });
                datePopup.showAtBottom(view);
                break;
            case R.id.aty_mine_tv_nickname:
                final Intent intentName = new Intent(MineActivity.this, UserEditActivity.class);
                intentName.putExtra(UserEditActivity.EXTRA_TYPE, UserEditActivity.TYPE_NICKNAME);
                // The current label text is passed along, so if no nickname is set the editor
                // receives the placeholder text.
                intentName.putExtra(UserEditActivity.EXTRA_NICKNAME, tvNickname.getText());
                ActivityNav.start(MineActivity.this, intentName);
                break;
            case R.id.aty_mine_tv_profession:
                final Intent intentOccupation = new Intent(MineActivity.this, UserEditActivity.class);
                intentOccupation.putExtra(UserEditActivity.EXTRA_TYPE, UserEditActivity.TYPE_OCCUPATION);
                ActivityNav.start(MineActivity.this, intentOccupation);
                break;
            case R.id.aty_mine_tv_sex:
                final Intent intentGender = new Intent(MineActivity.this, UserEditActivity.class);
                intentGender.putExtra(UserEditActivity.EXTRA_TYPE, UserEditActivity.TYPE_GENDER);
                ActivityNav.start(MineActivity.this, intentGender);
                break;
            case R.id.aty_mine_tv_photo:
                // The listener is given this activity so it can set the helper fields and start
                // the camera or album with the request codes above.
                PhotoPopup popup = new PhotoPopup(this, new AvatarPickListener(this));
                popup.showAtBottom(view);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initOther() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation, so values changed by UserEditActivity or the
        // avatar upload are shown after returning.
        LoginResp resp = UserManager.getInstance().getLoginResp();
        ImageLoader.load(ivHeader, resp.getHeadImg());

        String birthday = resp.getBirthday();
        if (TextUtils.isEmpty(birthday)) {
            birthday = "设置生日";
        }
        tvBirthday.setText(birthday);

        String nickname = resp.getNickName();
        if (TextUtils.isEmpty(nickname)) {
            nickname = "设置昵称";
        }
        tvNickname.setText(EmojiTextUtils.toEmojiText(nickname, tvNickname.getTextSize()));
        tvZzNum.setText(resp.getZzOpenid());

        int sex;
        try {
            // The gender is stored as an index string. For example, "1" shows GENDERS[1]. An empty
            // value, a non-number, or an index at or past the array length all give -1, which
            // shows the placeholder.
            sex = TextUtils.isEmpty(resp.getGender()) ? -1 : Integer.parseInt(resp.getGender());
            if (sex >= UserEditActivity.GENDERS.length) {
                sex = -1;
            }
        } catch (NumberFormatException e) {
            sex = -1;
        }
        tvSex.setText(sex == -1 ? "设置性别" : UserEditActivity.GENDERS[sex]);

        int occupation;
        try {
            // Same index rules as gender, checked against OCCUPATIONS.
            occupation = TextUtils.isEmpty(resp.getOccupation()) ? -1 : Integer.parseInt(resp.getOccupation());
            if (occupation >= UserEditActivity.OCCUPATIONS.length) {
                occupation = -1;
            }
        } catch (NumberFormatException e) {
            occupation = -1;
        }
        tvProfession.setText(occupation == -1 ? "设置职业" : UserEditActivity.OCCUPATIONS[occupation]);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results from all three requests stop here, so the later code only
        // handles successful returns.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
                String path = imageFileHelper.getImagePath();
                // The camera wrote to the file that imageFileHelper chose, so no intent data is
                // read here.
                startCropFile(new File(path));
                break;
            case REQUEST_ALBUM:
                Uri uri = data.getData();
                if (uri != null) {
                    path = uri.toString();
                    // A content URI is turned into a file path when UriUtils can do it. Otherwise
                    // the URI string itself is used as the path.
                    if (path.contains("content://")) {
                        Uri contentUri = Uri.parse(path);
                        File file = UriUtils.uriToFile(contentUri, this);
                        if (file != null) {
                            path = file.getPath();
                        }
                    }
                    startCropFile(new File(path));
                }
                break;
            case REQUEST_CROP:
                Bitmap bitmap;
                // The crop result can be missing, and both branches below need something to read
                // from it.
                if (data == null) {
                    return;
                }
                Bundle extras = data.getExtras();
                // This must match the check in startCrop. There, Xiaomi gets EXTRA_OUTPUT and the
                // image is read back from photoUri, while other devices get return-data and the
                // bitmap arrives in the "data" extra.
                if (Build.MANUFACTURER.contains("Xiaomi")) {
                    // Xiaomi's crop writes to photoUri instead of returning the bitmap
                    if (photoUri != null) {
                        File file = UriUtils.uriToFile(photoUri, this);
                        if (file != null) {
                            bitmap = BitmapFactory.decodeFile(file.getPath());
                            uploadHeadImage(bitmap);
                        }
                    }
                } else if (extras != null) {
                    bitmap = (Bitmap) extras.getParcelable("data");
                    uploadHeadImage(bitmap);
                }
                break;
            default:
                break;
        }
    }

    private void startCropFile(File file) {
        // The file is wrapped in a URI from UriUtils because the crop intent is given a URI, with
        // read and write grants on API 24 and later.
        Uri uri = UriUtils.fileToUri(this, file);
        startCrop(uri);
    }

    private void startCrop(Uri uri) {
        // Cleared first so that a URI from an earlier crop is not read on a device that does not
        // set it again.
        photoUri = null;
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= 24) {
            intent.putExtra("noFaceDetection", false);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // Huawei models get a different aspect pair, and every other device gets an exact 1:1
        // square.
        if (Build.MODEL.contains("HUAWEI")) {
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
        } else {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        // The output is always 200 by 200 pixels, small enough for the non-Xiaomi path, which
        // returns the bitmap inside the result intent.
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        if (Build.MANUFACTURER.contains("Xiaomi")) {
            photoUri = UriUtils.createPhotoUri(this);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        } else {
            intent.putExtra("return-data", true);
        }
        intent.putExtra("outputFormat",
                Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, REQUEST_CROP);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // permissionHelper may never have been set if no avatar change was started.
        if (permissionHelper != null) {
            permissionHelper.dismissDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded only once permissionHelper has been set.
        if (permissionHelper != null) {
            // The stored callback decides what happens after the camera permission result.
            permissionHelper.onCameraResult(this, requestCode, grantResults, permissionCallback);
        }
    }

    private void uploadHeadImage(Bitmap bitmap) {
        // A failed decode or a missing "data" extra gives null, and nothing is uploaded then.
        if (bitmap == null) {
            return;
        }
        // The bitmap is compressed before encoding so the Base64 text in the request stays small.
        // The request always names the extension "jpg".
        Bitmap thumb = BitmapUtils.compressBitmap(bitmap, 100);
        String base64 = BitmapUtils.bitmapToBase64(thumb);

        final HeadImgUploadReq req = new HeadImgUploadReq();
        req.setFileExt("jpg");
        req.setHeadImgBase64(base64);
        // Tied to requestTag, so the request belongs to this activity. The callback shows the
        // loading message while the upload runs.
        RxUtils.subscribe(requestTag, ApiFactory.getInstance().headImgUpload(req),
                new AvatarUploadCallback(this, getApiView(), "正在修改..."));
    }
}
