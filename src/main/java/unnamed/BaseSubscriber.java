/*
 * Base RxJava observer for API responses that reports a request's start, end and failure to an
 * ApiView and through toasts; subclasses supply onNext. onStart and finishRequest use the same
 * listener-and-key test, so a subscriber from the no-argument constructor makes no view callbacks.
 */
package unnamed;

import com.norronex.walker.bean.BaseResponse;

import io.reactivex.observers.DisposableObserver;

public abstract class BaseSubscriber<T> extends DisposableObserver<BaseResponse<T>> {
    private static final String TAG = "BaseSubscriber";
    private ApiView listener;//view 回调
    private String key;//loading 内容

    BaseSubscriber() {
    }

    BaseSubscriber(ApiView listener, String key) {
        this.listener = listener;
        this.key = key;
    }

    public void finishRequest() {
        if (listener != null && key != null) {
            listener.hideLoading();
        }
    }

    @Override
    public void onComplete() {
        finishRequest();
    }

    @Override
    public void onError(Throwable e) {
        AppLogger.errorTagged(TAG, "解析错误" + e.getMessage());
        finishRequest();
        // When offline, onStart has already shown the disconnected toast, so the generic network
        // error toast is skipped.
        if (!NetworkMonitor.getInstance().isConnected()) {
            return;
        }

        ToastHelper.getInstance().show("网络出错");

    }

    @Override
    protected void onStart() {
        super.onStart();
        if (NetworkMonitor.getInstance().isConnected()) {
            if (listener != null && key != null) {
                listener.showToast(key);
            }
        } else {
            ToastHelper.getInstance().show("网络已断开");
        }

    }
}
