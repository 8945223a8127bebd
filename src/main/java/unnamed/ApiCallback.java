package unnamed;

import com.norronex.walker.bean.BaseResponse;

/**
 * Receives the data of a code-0 answer in onResult; other codes show their message (and 1001/1003
 * restart the app).
 */
public abstract class ApiCallback<T> extends BaseSubscriber<T> {

    public ApiCallback() {
    }

    public ApiCallback(ApiView view, String loadingText) {
        super(view, loadingText);
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        if (response.code == 0) {
            onResult(response.data);
        } else {
            RxUtils.showFailure(response);
        }
    }

    public abstract void onResult(T data);
}
