/*
 * Turns a BaseResponse<String> into a success or failure callback. Code 0 reports success; any
 * other code shows its message unless the code is 1, and codes 1003 and 1001 restart the app
 * instead of reporting. Subclasses implement handleResult, and may override onResult to also
 * receive the message.
 */
package unnamed;

import com.norronex.walker.MyApp;
import com.norronex.walker.bean.BaseResponse;

public abstract class ResponseSubscriber extends BaseSubscriber<String> {
    private static final String TAG2 = "BooleanSubscriber";
    public ResponseSubscriber() {
    }

    public ResponseSubscriber(ApiView view) {
        super(view, null);
    }

    public ResponseSubscriber(ApiView view, String msg) {
        super(view, msg);
    }

    @Override
    public void onNext(BaseResponse<String> baseResponse) {
        // A null response is only logged, so neither handleResult nor a toast happens.
        if (baseResponse == null) {
            AppLogger.debugTagged(TAG2, "baseResponse is null");
            return;
        }
        if (baseResponse.code == 0) {
            onResult(baseResponse.code, true, baseResponse.msg);
        } else {
            // The toast comes before the restart check, so a 1003 or 1001 message is still shown
            // before the app restarts.
            showMessage(baseResponse.code,baseResponse.msg);
            // 错误码 1003 / 1001 交给应用处理，不再回调结果
            if (baseResponse.code == 1003
                    || baseResponse.code == 1001) {
                MyApp.getInstance().restartApp();
                return;
            }
            onResult(baseResponse.code, false, baseResponse.msg);
        }
    }

    protected void showMessage(int code,String message) {
        if (code != 1) {
            ToastHelper.getInstance().show(message);
        }

    }
    /**
     * 请求结果，true为成功，false为失败
     */
    public abstract void handleResult(int code, boolean isOk);

    /**
     * Drops the message.
     */
    public void onResult(int code, boolean isOk, String msg) {
        handleResult(code, isOk);
    }
}
