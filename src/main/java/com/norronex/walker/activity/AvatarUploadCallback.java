/*
 * After an avatar upload succeeds, shows a confirmation toast, loads the returned head-image URL
 * into the activity's header view, and records the same URL through UserManager.
 */
package com.norronex.walker.activity;

import cn.zz.facade.resp.HeadImgUploadResp;

import unnamed.ApiView;
import unnamed.ImageLoader;
import unnamed.ItemViewHolder;
import unnamed.ToastHelper;
import unnamed.UserManager;

class AvatarUploadCallback extends ItemViewHolder<HeadImgUploadResp> {
    final MineActivity activity;

    AvatarUploadCallback(MineActivity activity, ApiView view, String loadingMsg) {
        // The view and loading message go to the superclass, which handles the loading state while
        // the upload runs.
        super(view, loadingMsg);
        this.activity = activity;
    }

    @Override
    public void onSuccess(HeadImgUploadResp data) {
        ToastHelper.getInstance().show("修改成功!");
        ImageLoader.load(activity.ivHeader, data.getHeadImg());
        UserManager.updateHeadImg(data.getHeadImg());
    }
}
