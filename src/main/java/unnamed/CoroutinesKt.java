/*
 * Java-callable wrappers around the Kotlin coroutine intrinsics for intercepting a continuation,
 * creating coroutines without starting them, and reading the suspension marker.
 */
package unnamed;

import kotlin.SinceKotlin;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/**
 * Static entry points that delegate to the standard library's IntrinsicsKt. The
 * private constructor prevents instantiation.
 */
public final class CoroutinesKt {
   private CoroutinesKt() {
   }

   @NotNull
   @SinceKotlin(
      version = "1.3"
   )
   public static final <T> Continuation<T> intercepted(@NotNull Continuation<? super T> receiver) {
      return IntrinsicsKt.intercepted(receiver);
   }

   /**
    * Builds the coroutine without starting it or applying an interceptor; resuming the result with
    * Unit runs the block, which finishes into completion.
    */
   @NotNull
   @SinceKotlin(
      version = "1.3"
   )
   public static final <T> Continuation<Unit> createCoroutine(@NotNull Function1<? super Continuation<? super T>, ? extends Object> receiver, @NotNull Continuation<? super T> completion) {
      return IntrinsicsKt.createCoroutineUnintercepted(receiver, completion);
   }

   @NotNull
   @SinceKotlin(
      version = "1.3"
   )
   public static final <R, T> Continuation<Unit> createCoroutineWithReceiver(@NotNull Function2<? super R, ? super Continuation<? super T>, ? extends Object> receiver, R receiverParam, @NotNull Continuation<? super T> completion) {
      return IntrinsicsKt.createCoroutineUnintercepted(receiver, receiverParam, completion);
   }

   @NotNull
   public static final Object getCoroutineSuspended() {
      // The marker a suspend function returns to signal that it suspended instead of producing a
      // result.
      return IntrinsicsKt.getCOROUTINE_SUSPENDED();
   }
}
