/*
 * Exercises the profile editing screens against the stub server. The avatar goes through the album
 * and the camera, each leading to the system crop intent, and the nickname, gender and birthday
 * have their own editors. Each test logs in first and keeps the server's record of that user, so
 * saved values can be read straight from it and compared with the login copy in UserManager.
 * Activity results are fed back by hand through the shadow activity, since no album, camera or
 * crop app runs.
 */
package com.norronex.walker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.norronex.walker.activity.MineActivity;
import com.norronex.walker.activity.UserEditActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import stubserver.State;
import unnamed.UserManager;

/**
 * J27 editing my profile: avatar (album, crop, upload), nickname, gender, birthday.
 */
public class ProfileTest extends AppTestBase {

    /**
     * This mobile is also the key for finding the user's record on the server after login.
     */
    private static final String MOBILE = "13900000027";

    private State.User user;

    @Before
    public void signIn() throws Exception {
        // FileProvider keeps the folders it shares in a static cache: the folders of this test's device
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // Reflection reaches the private static field; clearing it before login makes the next
        // FileProvider lookup build its paths afresh.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        login(MOBILE, "pass27");
        // This is the live server record, so later asserts see what the app's requests wrote into
        // it.
        user = server.state().userByMobile(MOBILE);
    }

    @Test
    public void avatarFromTheAlbumIsCroppedAndUploaded() {
        MineActivity mine = launch(MineActivity.class);
        mine.findViewById(R.id.aty_mine_tv_photo).performClick();
        // Album and camera are offered in a popup window, found through the application's shadow.
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.photo_album).performClick();

        ShadowActivity.IntentForResult pick = shadowOf(mine).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/27");
        // The picked uri is backed by a registered stream of PNG bytes, so the app can read the
        // image through the content resolver.
        shadowOf(app().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png()));
        shadowOf(mine).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

        ShadowActivity.IntentForResult crop = shadowOf(mine).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop asks for 200 pixel output, and the fake result matches it with a 200 by 200
        // bitmap in the "data" extra.
        assertEquals(200, crop.intent.getIntExtra("outputX", 0));
        Bitmap cropped = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(Color.BLUE);
        shadowOf(mine).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));

        // The upload finishes later, and the toast marks its end; this text has a half-width
        // exclamation mark, unlike the nickname toast.
        waitUntil(() -> "修改成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(user.headImg);
        // headImg is a path starting with "/img/", and the rest is the key into the server's image
        // store. A stored width of 200 shows that the cropped bitmap was uploaded, not the 64
        // pixel album picture.
        byte[] stored = server.state().images.get(user.headImg.substring("/img/".length()));
        assertEquals(200, BitmapFactory.decodeByteArray(stored, 0, stored.length).getWidth());
        assertEquals(user.headImg, UserManager.getInstance().getLoginResp().getHeadImg());
        ImageView header = mine.findViewById(R.id.header);
        // The header image is filled in later, after the upload.
        waitUntil(() -> header.getDrawable() != null);
    }

    @Test
    public void photoFromTheCameraGoesToTheCrop() throws Exception {
        // a device's shared Pictures folder lies in its external storage (Robolectric keeps them apart)
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // The camera permission is granted and a camera activity is registered for
        // ACTION_IMAGE_CAPTURE, so the app's capture intent has a handler to resolve.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "CameraActivity";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        MineActivity mine = launch(MineActivity.class);
        mine.findViewById(R.id.aty_mine_tv_photo).performClick();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.photo_take).performClick();

        ShadowActivity.IntentForResult capture = shadowOf(mine).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The test relies on the output uri's last path segment being the file name inside the
        // public Pictures folder.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera app writes the photo into the shared file
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                output.getLastPathSegment());
        try (OutputStream out = new FileOutputStream(photo)) {
            out.write(png());
        }
        // The result carries no data intent, so the app has to use the output uri it chose; the
        // crop is then expected on that same uri.
        shadowOf(mine).receiveResult(capture.intent, Activity.RESULT_OK, null);

        ShadowActivity.IntentForResult crop = shadowOf(mine).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(output, crop.intent.getData());
    }

    @Test
    public void nicknameIsSavedAndShownOnReturn() {
        // A controller is used instead of launch so the screen can later be paused and resumed to
        // refresh its labels.
        ActivityController<MineActivity> screen = Robolectric.buildActivity(MineActivity.class).setup();
        MineActivity mine = screen.get();
        // The placeholder shows because the logged-in user has no nickname yet.
        assertEquals("设置昵称", text(mine, R.id.tv_nickname));
        mine.findViewById(R.id.aty_mine_tv_nickname).performClick();

        // The editor is launched from the intent the mine screen started, so it gets the extras
        // that screen passes.
        UserEditActivity editor = launch(nextStartedActivity());
        assertEquals("设置昵称", text(editor, R.id.tv_title));
        EditText input = editor.findViewById(R.id.et_nickname);
        input.setText("三楼的老王");
        editor.findViewById(R.id.tv_ok).performClick();

        waitUntil(editor::isFinishing);
        // This toast ends with a full-width exclamation mark.
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("三楼的老王", user.nickName);
        // Pausing and resuming makes the mine screen read the saved value again.
        screen.pause().resume();
        assertEquals("三楼的老王", text(mine, R.id.tv_nickname));
    }

    @Test
    public void emptyNicknameIsRefusedWithItsToast() {
        // The editor is opened directly with a "type" of 1 and an empty "nickname"; the cast makes
        // the extra a CharSequence rather than a String.
        Intent intent = new Intent(app(), UserEditActivity.class)
                .putExtra("type", 1).putExtra("nickname", (CharSequence) "");
        UserEditActivity editor = launch(intent);
        editor.findViewById(R.id.tv_ok).performClick();

        // Waits for any toast first, then checks that it is the empty-name one.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        // Neither the server record nor the local login copy holds a nickname afterwards.
        assertNull(user.nickName);
        assertNull(UserManager.getInstance().getLoginResp().getNickName());
    }

    @Test
    public void genderChosenFromTheListIsSaved() {
        ActivityController<MineActivity> screen = Robolectric.buildActivity(MineActivity.class).setup();
        MineActivity mine = screen.get();
        assertEquals("设置性别", text(mine, R.id.tv_sex));
        mine.findViewById(R.id.aty_mine_tv_sex).performClick();

        UserEditActivity editor = launch(nextStartedActivity());
        assertEquals("设置性别", text(editor, R.id.tv_title));
        RecyclerView list = editor.findViewById(R.id.recyclerview);
        View male = findText(editor, "男");
        // The click goes to the list item that holds the text, not to the text view itself.
        list.findContainingItemView(male).performClick();
        editor.findViewById(R.id.tv_ok).performClick();

        waitUntil(editor::isFinishing);
        // The server stores the choice as "1", while the mine screen shows it as "男".
        assertEquals("1", user.gender);
        screen.pause().resume();
        assertEquals("男", text(mine, R.id.tv_sex));
    }

    @Test
    public void birthdayPickedInThePopupIsSaved() {
        MineActivity mine = launch(MineActivity.class);
        mine.findViewById(R.id.aty_mine_tv_birthday).performClick();
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        DatePicker picker = popup.getContentView().findViewById(R.id.dp_birthday);
        // DatePicker months start at 0, so month 4 is May, giving "1990-05-20".
        picker.updateDate(1990, 4, 20);
        popup.getContentView().findViewById(R.id.tv_date_ok).performClick();

        waitUntil(() -> "1990-05-20".equals(text(mine, R.id.tv_birthday)));
        assertEquals("1990-05-20", user.birthday);
        assertEquals("1990-05-20", UserManager.getInstance().getLoginResp().getBirthday());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static byte[] png() {
        // A 64 by 48 green PNG differs in size from the 200 pixel crop, so the avatar test can
        // tell which image reached the server.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
