/*
 * Every subscribe overload ends in one of the two subscribe2 methods, which schedule the call and
 * hand the resulting observer to keep. keep adds the observer to a per-tag CompositeDisposable in
 * one static map, and unsubscribe removes that tag's entry and disposes of everything in it.
 * Access to the map is synchronized on the map itself, so calls from any thread see a consistent
 * map. A null tag is allowed and groups all untagged calls together.
 */
package unnamed;

import com.norronex.walker.MyApp;
import com.norronex.walker.bean.BaseResponse;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs API calls on the io threads and answers on the main thread. Each subscription is kept
 * under its caller's tag, so that a screen going away can drop all of its own with unsubscribe.
 */
public class RxUtils {

    private static final Map<Object, CompositeDisposable> SUBSCRIPTIONS = new HashMap<>();

    public static <T> void subscribe2(Object tag, Observable<BaseResponse<T>> observable, DisposableObserver<BaseResponse<T>> observer) {
        keep(tag, observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /**
     * The holder gets the data of a code-0 answer; other codes show their message (and 1001/1003,
     * a lost session, restart the app) and end the call without data.
     */
    public static <T> void subscribe2(Object tag, Observable<BaseResponse<T>> observable, ItemViewHolder<T> holder) {
        keep(tag, observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(response -> {
                    if (response.code == 0) {
                        // A code-0 answer with null data emits nothing, so the holder receives no
                        // data in that case.
                        return response.data == null ? Observable.<T>empty() : Observable.just(response.data);
                    }
                    showFailure(response);
                    return Observable.<T>empty();
                })
                .subscribeWith(holder));
    }

    public static <T> void subscribe(Object tag, Observable<BaseResponse<T>> observable, DisposableObserver<BaseResponse<T>> observer) {
        subscribe2(tag, observable, observer);
    }

    public static <T> void subscribe(Object tag, Observable<BaseResponse<T>> observable, ItemViewHolder<T> holder) {
        subscribe2(tag, observable, holder);
    }

    /**
     * Untagged calls go under the null key and are dropped only by unsubscribe(null).
     */
    public static <T> void subscribe(Observable<BaseResponse<T>> observable, DisposableObserver<BaseResponse<T>> observer) {
        subscribe2(null, observable, observer);
    }

    public static void unsubscribe(Object tag) {
        CompositeDisposable disposables;
        synchronized (SUBSCRIPTIONS) {
            // The entry is removed under the lock but disposed outside it, so disposal never runs
            // while the map is locked.
            disposables = SUBSCRIPTIONS.remove(tag);
        }
        if (disposables != null) {
            disposables.dispose();
        }
    }

    /**
     * The message of a failed answer; a lost session (1001, 1003) also restarts the app.
     */
    static void showFailure(BaseResponse<?> response) {
        ToastHelper.getInstance().show(response.msg);
        if (response.code == 1003 || response.code == 1001) {
            MyApp.getInstance().restartApp();
        }
    }

    private static void keep(Object tag, DisposableObserver<?> observer) {
        synchronized (SUBSCRIPTIONS) {
            CompositeDisposable disposables = SUBSCRIPTIONS.get(tag);
            if (disposables == null) {
                disposables = new CompositeDisposable();
                SUBSCRIPTIONS.put(tag, disposables);
            }
            // Subscriptions stay in their tag's composite after they finish, until that tag is
            // unsubscribed.
            disposables.add(observer);
        }
    }
}
