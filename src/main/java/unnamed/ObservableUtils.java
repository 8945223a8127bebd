/*
 * Static helper that turns a Reactive Streams Publisher into an RxJava Observable via
 * Observable.fromPublisher.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;

import org.reactivestreams.Publisher;

public final class ObservableUtils extends StreamFactoryBase {
    private ObservableUtils() {
    }

    @NonNull
    public static <T> Observable<T> toObservable(@NonNull Publisher<? extends T> t) {
        return Observable.fromPublisher(t);
    }
}
