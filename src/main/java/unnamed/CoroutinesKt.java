package unnamed;

/**
 * Static entry points that delegate to CoroutineIntrinsicsJvm or CoroutineIntrinsicsBase. The
 * private constructor prevents instantiation.
 */
public final class CoroutinesKt extends CoroutineIntrinsicsBase {
   private CoroutinesKt() {
   }

   @NonNull
   @SinceVersion(
      version = "1.3"
   )
   public static final <T> Continuation<T> intercepted(@NonNull Continuation<? super T> receiver) {
      return CoroutineIntrinsicsJvm.intercepted(receiver);
   }

   @NonNull
   @SinceVersion(
      version = "1.3"
   )
   public static final <T> Continuation<Unit> createCoroutine(@NonNull Function1<? super Continuation<? super T>, ? extends Object> receiver, @NonNull Continuation<? super T> completion) {
      return CoroutineIntrinsicsJvm.createCoroutine(receiver, completion);
   }

   @NonNull
   @SinceVersion(
      version = "1.3"
   )
   public static final <R, T> Continuation<Unit> createCoroutineWithReceiver(@NonNull Function2<? super R, ? super Continuation<? super T>, ? extends Object> receiver, R receiverParam, @NonNull Continuation<? super T> completion) {
      // receiverParam is passed through unchanged with the block and completion.
      return CoroutineIntrinsicsJvm.createCoroutineWithReceiver(receiver, receiverParam, completion);
   }

   @NonNull
   public static final Object getCoroutineSuspended() {
      return CoroutineIntrinsicsBase.getCoroutineSuspended();
   }
}
