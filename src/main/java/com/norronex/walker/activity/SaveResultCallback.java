package com.norronex.walker.activity;

import unnamed.ToastHelper;
import unnamed.ResponseSubscriber;

/**
 * 描述：地址保存结果回调
 * <p>
 */
class SaveResultCallback extends ResponseSubscriber {
    final MyAddressActivity activity;

    SaveResultCallback(MyAddressActivity activity) {
        this.activity = activity;
    }

    /**
     * Only success shows the toast. A false result shows nothing here.
     */
    @Override
    public void handleResult(int code, boolean success) {
        if (success) {
            ToastHelper.getInstance().show("保存成功!");
        }
    }
}
