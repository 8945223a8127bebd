/*
 * Composes and publishes a feed post made of text, an anonymous flag, an optional picked location
 * and a grid of images. Picked image paths come back through onActivityResult. A background
 * AsyncTask re-saves each one and adds it to ImageGridAdapter, whose last item is an "add" tile (a
 * drawable id) while fewer than nine items are present. publishReq is the shared state: the
 * location result fills it, and the publish click adds the anonymous flag, the content and the
 * Base64 images before sending it. initData must create imageAdapter before initListeners
 * registers the observer on it, and onDestroy unregisters that observer.
 */
package com.norronex.walker.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zz.facade.req.FeedImgReq;
import cn.zz.facade.req.FeedPublishReq;

import com.norronex.walker.R;
import com.norronex.walker.bean.MyLocation;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNav;
import unnamed.ApiFactory;
import unnamed.ApiView;
import unnamed.AppPrefs;
import unnamed.BaseActivity;
import unnamed.BaseDialogView;
import unnamed.BitmapUtils;
import unnamed.EmojiTextUtils;
import unnamed.ImageCache;
import unnamed.ImageGridAdapter;
import unnamed.ImagePicker;
import unnamed.PhotoPickerDialog;
import unnamed.RxUtils;

public class FeedActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView imageList;
    private Switch anonymousSwitch;
    private TextView locationText;
    private TextView nicknameText;
    private EditText contentEditText;
    /**
     * One request object lives for the whole screen. Each location pick overwrites its fields, so
     * only the latest pick counts.
     */
    private FeedPublishReq publishReq = new FeedPublishReq();
    public static final int requestPickImage = 10086;
    private static final int requestLocation = 200;
    private View tipsLayout;

    boolean hasText;
    boolean canPublish;
    private ImageGridAdapter imageAdapter;
    TextView publishButton;

    /**
     * Created with the field, before any view exists; attached in initListeners and detached in
     * onDestroy.
     */
    private RecyclerView.AdapterDataObserver adapterDataObserver = new FeedAdapterObserver(this);

    /**
     * Publishing is allowed only while the grid holds at least one image. Nothing is touched once
     * hasText is set.
     */
    final void updatePublishButton() {
        if (hasText) {
            return;
        }
        // the trailing "add" tile is one of the items, so more than one means at least one image
        canPublish = imageAdapter.getImageCount() > 1;
        // The colour change alone does not disable the button; removing the listener is what stops
        // clicks reaching onClick.
        if (canPublish) {
            publishButton.setTextColor(getResources().getColor(R.color.color_white));
            publishButton.setOnClickListener(this);
        } else {
            publishButton.setTextColor(getResources().getColor(R.color.color_white_fade));
            publishButton.setOnClickListener(null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed;
    }

    @Override
    protected void initViews() {
        imageList = findViewById(R.id.rv_feed);
        anonymousSwitch = findViewById(R.id.sw_feed);
        locationText = findViewById(R.id.tv_location);
        nicknameText = findViewById(R.id.tv_nickname);
        contentEditText = findViewById(R.id.et_feed);
        publishButton = findViewById(R.id.tv_feed);
        tipsLayout = findViewById(R.id.llt_tips);
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_location).setOnClickListener(this);
        findViewById(R.id.iv_tips_close).setOnClickListener(this);
        // Requires imageAdapter, which initData creates; called before that, this would throw a
        // NullPointerException.
        imageAdapter.registerAdapterDataObserver(adapterDataObserver);
        contentEditText.addTextChangedListener(new ContentTextWatcher(this));
        // Changes only the nickname label's text and colour. The publish click reads the switch
        // state itself.
        anonymousSwitch.setOnCheckedChangeListener((v, b) -> {
            nicknameText.setTextColor(getResources().getColor(b ? R.color.color_blue : R.color.bg_main_bottom_selected));
            nicknameText.setText(b ? "匿名" : "不匿名");
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case requestLocation:
                // A cancelled pick keeps the location shown. Location is turned off next, so an
                // empty pick leaves the post without a location even if one was chosen earlier.
                if (resultCode != RESULT_OK) {
                    break;
                }
                publishReq.setShowLocation("0");
                // The picker returns its choice as a MyLocation parcelable under the "poi" key.
                MyLocation location = data.getParcelableExtra("poi");
                if (location.getShortAddress() == null) {
                    break;
                }
                locationText.setText(location.getShortAddress());
                // This fixed label means the user chose to hide the location, so the flag stays
                // "0" and the text turns grey.
                if ("不显示位置".equals(location.getShortAddress())) {
                    publishReq.setShowLocation("0");
                    locationText.setTextColor(getResources().getColor(R.color.bg_main_bottom_selected));
                } else {
                    locationText.setTextColor(getResources().getColor(R.color.color_blue));
                    // Only this branch copies coordinates and address parts into publishReq.
                    // onClick clears them again if the flag is "0".
                    publishReq.setShowLocation("1");
                    publishReq.setLatitude(location.getLatitude());
                    publishReq.setLongitude(location.getLongitude());
                    publishReq.setShortAddress(location.getShortAddress());
                    publishReq.setDistrict(location.getDistrict());
                    publishReq.setCity(location.getCity());
                    publishReq.setProvince(location.getProvince());
                    publishReq.setTag(location.getTag());
                    publishReq.setAddress(location.getAddress());
                }
                break;
            case requestPickImage:
                // Returns rather than breaks. Nothing follows the switch, so the effect is the
                // same.
                if (resultCode != RESULT_OK || data == null) {
                    return;
                }
                List<String> result = ImagePicker.getResultPaths(data);
                // The task gets the adapter directly and the dialog view through a weak reference.
                // The paths are passed as varargs so one task handles the whole batch.
                new ImageUploadTask(new BaseDialogView(this, requestTag), "稍等...", imageAdapter).execute(result.toArray(new String[0]));
                break;
        }
    }

    /**
     * Re-saves picked images off the main thread and feeds each finished path to the grid through
     * publishProgress. The grid is only changed in onProgressUpdate, which runs on the main
     * thread.
     */
    private static class ImageUploadTask extends AsyncTask<String, String, Void> {
        private String progressTitle;
        /**
         * A weak reference, so a running task does not keep the dialog view alive. If it has been
         * collected, the task skips its UI and does no work.
         */
        private WeakReference<ApiView> activityRef;
        private ImageGridAdapter adapter;

        ImageUploadTask(ApiView view, String toastMessage, ImageGridAdapter adapter) {
            activityRef = new WeakReference<>(view);
            this.adapter = adapter;
            progressTitle = toastMessage;
        }

        // compresses the image and writes it back over the original file
        private String compressImage(Context context, String from) throws IOException {
            return ImageCache.getInstance(context).load(from).quality(100).saveTo(from).getAbsolutePath();
        }

        @Override
        protected void onProgressUpdate(String... values) {
            // The same path already in the grid is skipped, so picking one image twice adds it
            // once.
            if (adapter == null || values == null || adapter.getItems().contains(values[0])) {
                return;
            }
            // replace the trailing "add" tile with the image, then append it again while there is room
            adapter.removeItem(adapter.getItems().size() - 1);
            adapter.addItem(values[0]);
            // Example: with eight images plus the tile (9 items), the tile is removed and image
            // nine added, giving 9 items. 9 is not below 9, so no new tile is added and the grid
            // is full.
            if (adapter.getItems().size() < 9) {
                adapter.addItem(R.mipmap.ic_feed_add);
            }
        }

        @Override
        protected void onPreExecute() {
            ApiView view = activityRef.get();
            if (view == null) {
                return;
            }
            view.showToast(progressTitle);
        }

        @Override
        protected Void doInBackground(String... result) {
            ApiView view = activityRef.get();
            if (view == null) {
                return null;
            }
            for (String path : result) {
                // A file that fails to save is logged and left out, and the rest of the batch
                // continues.
                try {
                    publishProgress(compressImage(view.getContext(), path));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            ApiView view = activityRef.get();
            if (view != null) {
                view.hideLoading();
            }
            // Dropping the reference after hiding the loading view leaves the finished task
            // holding no view.
            activityRef.clear();
        }
    }

    @Override
    public void onClick(View view) {
        // Stays null when the grid holds only the add tile, so the request is sent with a null
        // image list.
        List<FeedImgReq> images = null;
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_tips_close:
                tipsLayout.setVisibility(View.GONE);
                AppPrefs.getInstance().setTipsHidden(true);
                break;
            case R.id.tv_feed:
                // The server flags are strings: "1" for anonymous, "0" otherwise.
                publishReq.setAnon(anonymousSwitch.isChecked() ? "1" : "0");
                publishReq.setContent(EmojiTextUtils.escapeUnicode(contentEditText.getText().toString().trim()));
                // The flag is "0" by default (initData) or after a hide-location pick. Clearing
                // every location field then stops an earlier pick from being sent.
                if (publishReq.getShowLocation().equals("0")) {
                    publishReq.setLatitude(null);
                    publishReq.setLongitude(null);
                    publishReq.setShortAddress(null);
                    publishReq.setDistrict(null);
                    publishReq.setCity(null);
                    publishReq.setProvince(null);
                    publishReq.setTag(null);
                    publishReq.setAddress(null);
                }

                for (Object item : imageAdapter.getItems()) {
                    // Image entries are file path strings, while the add tile is a drawable id, so
                    // this test skips the tile.
                    if (item instanceof String) {
                        if (images == null) {
                            images = new ArrayList<>();
                        }

                        FeedImgReq imgReq = new FeedImgReq();
                        imgReq.setFileExt("jpeg");
                        String tmp = (String) item;
                        // Every image is declared as "jpeg", whatever the file's real format.
                        imgReq.setImgBase64(BitmapUtils.encodeFileToBase64(tmp));
                        images.add(imgReq);

                        // a single image (plus the "add" tile): send its dimensions too
                        if (imageAdapter.getItems().size() == 2) {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // Reads only the header for width and height, without decoding pixels
                            // into memory.
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(tmp, options);
                            publishReq.setImageHeight(String.valueOf(options.outHeight));
                            publishReq.setImageWidth(String.valueOf(options.outWidth));
                        }

                    }
                }
                publishReq.setFeedImgReqList(images);

                // The request is tied to requestTag, and the callback gets the loading view and a
                // "publishing" message.
                RxUtils.subscribe2(requestTag, ApiFactory.getInstance().feedPublish(publishReq),
                        new MainNavigationCallback(this, getLoadingView(), "正在发布"));
                break;
            case R.id.tv_location:
                ActivityNav.startActivityForResult(this, LocationActivity.class, requestLocation);
                // Plays the open animation for the location screen. Its result returns under
                // requestLocation.
                overridePendingTransition(R.anim.activity_open, R.anim.activity_default);
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Applied on every finish, including the close button, so leaving always plays the close
        // animation.
        overridePendingTransition(R.anim.activity_default, R.anim.activity_close);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        imageAdapter.unregisterAdapterDataObserver(adapterDataObserver);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground. Clearing the flag makes the photo picker
        // dialog appear only on the first visit ever.
        if (AppPrefs.getInstance().isFirstFeedVisit()) {
            new PhotoPickerDialog(this).show();
            AppPrefs.getInstance().setFirstFeedVisit(false);
        }
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        initState();
        // Reads the value that the tips close button saves, so a dismissed tip stays hidden on
        // later visits.
        tipsLayout.setVisibility(AppPrefs.getInstance().isTipsHidden() ? View.GONE : View.VISIBLE);
        imageList.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new ImageGridAdapter(this);
        imageList.setAdapter(imageAdapter);
        // The grid starts with only the add tile, so getImageCount() is 1 and publishing is off
        // until an image arrives.
        imageAdapter.addItem(R.mipmap.ic_feed_add);
        // Defaults to not showing a location, so a post made without a pick sends no location
        // fields.
        publishReq.setShowLocation("0");
    }
}
