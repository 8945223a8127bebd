/*
 * Tests writing a post on the publish screen and checking it end to end. Images are fed in as the
 * system picker's result: content Uris backed by PNG bytes registered on the content resolver. A
 * place is picked by running the location screen and relaying its result. After publishing, the
 * test waits for the main screen intent, then reads the community feed straight from the server
 * through `ApiFactory`. It also downloads the stored images to compare sizes and colours. Native
 * graphics mode makes Robolectric really encode and decode the bitmaps, so the pixel and width
 * checks see real image data.
 */
package com.norronex.walker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.zz.facade.req.DynamicsReq;

import com.chen.ninegrid.NineGridView;
import com.norronex.walker.activity.FeedActivity;
import com.norronex.walker.activity.LocationActivity;
import com.norronex.walker.activity.MainActivity;
import com.norronex.walker.bean.BaseResponse;
import com.norronex.walker.bean.DynamicsResp;
import com.norronex.walker.bean.UserFeedDynamicsResp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.State;
import unnamed.ApiFactory;
import unnamed.AppPrefs;

/**
 * J15 publishing a post: text, images handed back as the system picker hands them (content
 * Uris), a place picked on the location screen, the anonymous switch.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedPublishTest extends AppTestBase {

    /**
     * Runs before each test. It sets on the server-side user the same community fields that
     * `loginToCommunity` sets for the feed tests, so the publish screen treats the user as a
     * member of community 1.
     */
    @Before
    public void logInWithACommunity() {
        login("13800000001", "secret1");
        State.User user = server.state().userByMobile("13800000001");
        user.nickName = "小王";
        user.courtId = 1;
        user.nextStep = "3";
    }

    @Test
    public void postWithImagesAndPlaceShowsFirstInTheCommunityFeed() {
        // `setFirstFeedVisit` is left at its default here, so the first-visit picker dialog
        // appears.
        FeedActivity feed = launch(FeedActivity.class);

        // the first visit offers the picker; the system picker answers with three images
        clickDialogButton("选择图片");
        ShadowActivity.IntentForResult picker = shadowOf(feed).getNextStartedActivityForResult();
        // The picker must be started with the activity's own request code and
        // `ACTION_GET_CONTENT`. The same intent is then used to hand back the three images.
        assertEquals(FeedActivity.requestPickImage, picker.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(feed).receiveResult(picker.intent, Activity.RESULT_OK,
                pickedImages(image(640, 480, Color.RED), image(300, 300, Color.GREEN), image(200, 100, Color.BLUE)));
        RecyclerView grid = feed.findViewById(R.id.rv_feed);
        waitUntil(() -> imageTiles(grid) == 3);
        // Three image tiles plus the add tile make 4 adapter items.
        assertEquals(4, grid.getAdapter().getItemCount());

        // one taken out again: two images and the add tile
        tiles(grid).get(1).findViewById(R.id.tv_grid_delete).performClick();
        waitUntil(() -> imageTiles(grid) == 2);
        assertEquals(3, grid.getAdapter().getItemCount());

        ((EditText) feed.findViewById(R.id.et_feed)).setText("楼下的桂花开了");
        // The anonymous switch changes the nickname shown on the screen before sending.
        feed.findViewById(R.id.sw_feed).performClick();
        assertEquals("匿名", ((TextView) feed.findViewById(R.id.tv_nickname)).getText().toString());

        pickPlace(feed, "翠湖公园");
        assertEquals("翠湖公园", ((TextView) feed.findViewById(R.id.tv_location)).getText().toString());

        feed.findViewById(R.id.tv_feed).performClick();
        // The post is only on the server once the app moves on to the main screen. The finishing
        // activity and the toast are checked after that.
        Intent main = waitForMain();
        assertTrue(feed.isFinishing());
        assertEquals("成功", ShadowToast.getTextOfLatestToast());

        UserFeedDynamicsResp post = communityFeed().get(0);
        assertEquals("楼下的桂花开了", post.getContent());
        // Anonymous and showing the place are both sent as "1", and the address is the picked
        // place's name.
        assertEquals("1", post.getAnon());
        assertEquals("1", post.getShowLocation());
        assertEquals("翠湖公园", post.getAddress());
        assertEquals(2, post.getImgList().size());
        Bitmap first = download(post.getImgList().get(0));
        assertEquals(640, first.getWidth());
        // Samples the centre of the 640 x 480 red image. The loose bounds allow for re-encoding
        // while still telling red from green or blue.
        int pixel = first.getPixel(320, 240);
        assertTrue(Color.red(pixel) > 240 && Color.green(pixel) < 16 && Color.blue(pixel) < 16);
        assertEquals(200, download(post.getImgList().get(1)).getWidth());

        // the home feed the app goes to shows it on top: anonymous, with its place and both images
        MainActivity home = launch(main);
        waitUntil(() -> findText(home.getWindow().getDecorView(), "楼下的桂花开了") != null);
        List<String> texts = visibleTexts(home.getWindow().getDecorView());
        // The nickname sits two texts above the content, and the place follows right after it.
        int top = texts.indexOf("楼下的桂花开了");
        assertEquals(texts.toString(), Arrays.asList("匿名用户", "楼下的桂花开了", "翠湖公园"),
                Arrays.asList(texts.get(top - 2), texts.get(top), texts.get(top + 1)));
        NineGridView images = findView(home.getWindow().getDecorView(), NineGridView.class);
        assertEquals(2, images.getChildCount());
    }

    @Test
    public void emptyTextWithNoImageSendsNothing() {
        // With the first-visit flag off, no picker dialog may open.
        AppPrefs.getInstance().setFirstFeedVisit(false);
        FeedActivity feed = launch(FeedActivity.class);
        assertNull(ShadowDialog.getLatestDialog());

        // Taps once with empty text and once with only spaces. Neither may send anything, and the
        // screen must stay open and start nothing.
        feed.findViewById(R.id.tv_feed).performClick();
        ((EditText) feed.findViewById(R.id.et_feed)).setText("   ");
        feed.findViewById(R.id.tv_feed).performClick();
        letTimePass(500);

        assertTrue(server.state().feeds.isEmpty());
        assertFalse(feed.isFinishing());
        assertNull(nextStartedActivity());
    }

    @Test
    public void choosingNotToShowThePlaceDropsTheOneChosenBefore() {
        AppPrefs.getInstance().setFirstFeedVisit(false);
        FeedActivity feed = launch(FeedActivity.class);
        ((EditText) feed.findViewById(R.id.et_feed)).setText("今天天气不错");

        pickPlace(feed, "街角咖啡馆");
        // Picking the "don't show" row after a real place must replace it, not keep both.
        pickPlace(feed, "不显示位置");
        assertEquals("不显示位置", ((TextView) feed.findViewById(R.id.tv_location)).getText().toString());

        feed.findViewById(R.id.tv_feed).performClick();
        waitForMain();

        UserFeedDynamicsResp post = communityFeed().get(0);
        assertEquals("今天天气不错", post.getContent());
        // With the place hidden, the stored post has `showLocation` "0" and no address.
        assertEquals("0", post.getShowLocation());
        assertNull(post.getAddress());
        assertTrue(post.getImgList().isEmpty());
    }

    @Test
    public void moreImagesThanAllowedKeepsNineAndNoAddTile() {
        FeedActivity feed = launch(FeedActivity.class);
        clickDialogButton("选择图片");
        ShadowActivity.IntentForResult picker = shadowOf(feed).getNextStartedActivityForResult();
        // Ten images of widths 50..59, each a different colour (red 0..180), are handed back at
        // once.
        byte[][] images = new byte[10][];
        for (int i = 0; i < images.length; i++) {
            images[i] = image(50 + i, 50, Color.rgb(20 * i, 100, 200));
        }
        shadowOf(feed).receiveResult(picker.intent, Activity.RESULT_OK, pickedImages(images));
        RecyclerView grid = feed.findViewById(R.id.rv_feed);
        waitUntil(() -> imageTiles(grid) == 9);
        // The extra wait gives a late tenth tile time to appear. With nine image tiles and 9
        // adapter items, the add tile is gone too.
        letTimePass(300);
        assertEquals(9, grid.getAdapter().getItemCount());

        feed.findViewById(R.id.tv_feed).performClick();
        waitForMain();

        assertEquals(9, communityFeed().get(0).getImgList().size());
    }

    /** Waits until the app goes to the main screen (the picker's request before it is passed over). */
    private Intent waitForMain() {
        // The one-element array lets the lambda both store and test the intent. Each
        // `nextStartedActivity` call takes one intent off the queue, so those for other screens
        // are dropped on the way.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStartedActivity()) != null && next[0].getComponent() != null
                && next[0].getComponent().getClassName().equals(MainActivity.class.getName()));
        return next[0];
    }

    /** Opens the location screen from the post, picks the named row there and hands back its result. */
    private void pickPlace(FeedActivity feed, String name) {
        feed.findViewById(R.id.tv_location).performClick();
        // The location screen is started for a result. Its intent is launched by hand, and its
        // result is passed back to `feed` with the same request.
        ShadowActivity.IntentForResult request = shadowOf(feed).getNextStartedActivityForResult();
        assertEquals(LocationActivity.class.getName(), request.intent.getComponent().getClassName());
        LocationActivity location = launch(request.intent);
        RecyclerView list = location.findViewById(R.id.recyclerview);
        waitUntil(() -> row(list, name) != null);
        row(list, name).performClick();
        location.findViewById(R.id.tv_ok).performClick();
        shadowOf(feed).receiveResult(request.intent, shadowOf(location).getResultCode(),
                shadowOf(location).getResultIntent());
    }

    /**
     * Finds a place row by its name. The list is laid out first, so its children exist even when
     * the activity never drew it.
     */
    private static View row(RecyclerView list, String name) {
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_poi_name);
            if (text.getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static void layOut(RecyclerView list) {
        // An exact 1080 x 100000 size lays out every row at once. A normal screen height would
        // create only the rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
    }

    private static List<View> tiles(RecyclerView grid) {
        layOut(grid);
        List<View> tiles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            tiles.add(grid.getChildAt(i));
        }
        return tiles;
    }

    /** The tiles that show a picked image (they offer "删除"; the add tile does not). */
    private static int imageTiles(RecyclerView grid) {
        int count = 0;
        for (View tile : tiles(grid)) {
            // A tile counts as an image when its delete button is visible.
            if (tile.findViewById(R.id.tv_grid_delete).getVisibility() == View.VISIBLE) {
                count++;
            }
        }
        return count;
    }

    private void clickDialogButton(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        TextView button = findText(dialog.getWindow().getDecorView(), text);
        // The visible texts of the dialog are the failure message, so a missing button shows what
        // the dialog offered.
        assertNotNull(visibleTexts(dialog.getWindow().getDecorView()).toString(), button);
        button.performClick();
    }

    /** A PNG of one colour. */
    private static byte[] image(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Fills the whole bitmap with one colour. Any pixel read back after upload then shows
        // which image it was.
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The picker's answer: the images as content Uris of the media store, in a ClipData. */
    private Intent pickedImages(byte[]... images) {
        ClipData clip = null;
        for (int i = 0; i < images.length; i++) {
            // Uris are numbered from 100 in the order of `images`. Each one gets a supplier that
            // opens a new stream over its bytes every time the app reads it.
            Uri uri = Uri.parse("content://media/external/images/media/" + (100 + i));
            byte[] bytes = images[i];
            shadowOf(app().getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
            ClipData.Item item = new ClipData.Item(uri);
            // At least one image is needed. With none, `clip` stays null and reading its first
            // item fails.
            if (clip == null) {
                clip = new ClipData("images", new String[]{"image/png"}, item);
            } else {
                clip.addItem(item);
            }
        }
        Intent data = new Intent();
        // The first Uri is also put in the intent's data, so code that reads either the data or
        // the ClipData finds the images.
        data.setData(clip.getItemAt(0).getUri());
        data.setClipData(clip);
        return data;
    }

    /** The community's feed as the app asks for it, newest first. */
    private List<UserFeedDynamicsResp> communityFeed() {
        DynamicsReq req = new DynamicsReq();
        // Asks for page 1 with 10 items. The newest post is element 0, which is what the tests
        // read.
        req.setPageNum(1);
        req.setPageSize(10);
        BaseResponse<DynamicsResp> response = ApiFactory.getInstance().dynamics(req).blockingFirst();
        // Code 0 means success. On failure, the server's message becomes the assertion text.
        assertEquals(response.msg, 0, response.code);
        return response.data.getPage().getList();
    }

    private static Bitmap download(String path) {
        // `ApiFactory.getImageUrl` turns the stored path into a full URL. A read error becomes an
        // `AssertionError`, so the test fails instead of throwing a checked exception.
        try (InputStream in = new URL(ApiFactory.getImageUrl(path)).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            assertNotNull(path, bitmap);
            return bitmap;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
