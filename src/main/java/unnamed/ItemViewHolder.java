/*
 * RxJava observer whose callbacks feed overridable hooks. onNext forwards the data to onSuccess,
 * while onError and onComplete both go through finishLoad. finishLoad hides the loading view when
 * both view and text were given, then calls onLoadFinished and onFinish in that order.
 */
package unnamed;

import io.reactivex.observers.DisposableObserver;

/**
 * Receives the data of one API answer (RxUtils unwraps the BaseResponse). With a view and a loading
 * text it shows the loading while the call runs, like BaseSubscriber.
 */
public class ItemViewHolder<T> extends DisposableObserver<T> {

    private static final String TAG = "ItemViewHolder";

    private ApiView view;

    private String loadingText;

    public ItemViewHolder() {
    }

    public ItemViewHolder(ApiView view, String loadingText) {
        this.view = view;
        this.loadingText = loadingText;
    }

    @Override
    protected void onStart() {
        // DisposableObserver calls onStart on subscription; both constructor arguments must be set
        // for anything to show.
        if (view != null && loadingText != null) {
            view.showToast(loadingText);
        }
    }

    @Override
    public void onNext(T data) {
        onSuccess(data);
    }

    /**
     * The data of a successful answer.
     */
    public void onSuccess(T data) {
    }

    @Override
    public void onError(Throwable e) {
        AppLogger.errorTagged(TAG, "请求错误" + e.getMessage());
        finishLoad();
        // The error toast appears only while NetworkMonitor reports a connection; the log line is
        // written either way.
        if (NetworkMonitor.getInstance().isConnected()) {
            ToastHelper.getInstance().show("网络出错");
        }
    }

    @Override
    public void onComplete() {
        finishLoad();
    }

    /**
     * The call has ended, with or without data.
     */
    public void onLoadFinished() {
    }

    /**
     * The call has ended, with or without data.
     */
    public void onFinish() {
    }

    private void finishLoad() {
        if (view != null && loadingText != null) {
            view.hideLoading();
        }
        onLoadFinished();
        onFinish();
    }
}
