package unnamed;

public final class ObservableUtils extends StreamFactoryBase {
    private ObservableUtils() {
    }

    @NonNullable
    public static <T> DataStream<T> toObservable(@NonNullable DataPublisher<? extends T> t) {
        return DataStreams.fromPublisher(t);
    }
}
