/*
 * Handles the two choices in MineActivity's avatar photo popup: take a camera photo after asking
 * for camera permission, or pick an image from the gallery. The results return to MineActivity
 * under REQUEST_CAMERA or REQUEST_ALBUM. The permission helper, its callback and the image helper
 * are created lazily on the activity and reused on later taps.
 */
package com.norronex.walker.activity;

import android.content.Intent;
import android.provider.MediaStore;

import java.io.File;

import unnamed.CaptureStrategy;
import unnamed.ImageFileHelper;
import unnamed.PermissionHelper;
import unnamed.PhotoPopup;

class AvatarPickListener implements PhotoPopup.PhotoSelectListener {
    final MineActivity activity;

    AvatarPickListener(MineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTakePhoto(File photoFile) {
        if (activity.permissionHelper == null) {
            activity.permissionHelper = new PermissionHelper();
        }

        if (activity.permissionCallback == null) {
            // The callback is built and stored once, so the ImageFileHelper inside it is also
            // created and initialized only on the first grant. Later grants reuse it.
            activity.permissionCallback = () -> {
                if (activity.imageFileHelper == null) {
                    activity.imageFileHelper = new ImageFileHelper(activity);
                    activity.imageFileHelper.init(new CaptureStrategy(
                            true, "com.norronex.walker.fileProvider"));
                }
                activity.imageFileHelper.takePhoto(MineActivity.REQUEST_CAMERA);
            };
        }

        activity.permissionHelper.requestCamera(activity, activity.permissionCallback);
    }

    @Override
    public void onSelectAlbum(File albumFile) {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, MineActivity.REQUEST_ALBUM);
    }
}
