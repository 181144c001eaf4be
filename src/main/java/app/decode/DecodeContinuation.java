/*
 * Holds the suspended state of the engine interceptor's decode coroutine and resumes it.
 * invokeSuspend records the value it is resumed with, marks resultFlags, and re-enters the
 * engine's static decode accessor by reflection. It passes the engine and this object, and null
 * for every other argument.
 */
package app.decode;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "coil.intercept.EngineInterceptor", f = "EngineInterceptor.kt", l = 199, m = "decode")
public final class DecodeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object savedData;
   public Object savedRequest;
   public Object savedResult;
   public Object savedSource;
   public Object savedExtras;
   public Object savedOptions;
   public Object savedCallback;
   public Object savedContext;
   public int savedState;
   public Object resultValue;
   public int resultFlags;
   public final coil.intercept.EngineInterceptor engine;

   public DecodeContinuation(coil.intercept.EngineInterceptor engine, kotlin.coroutines.Continuation<? super DecodeContinuation> continuation) {
      super((kotlin.coroutines.Continuation) continuation);
      this.engine = engine;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.resultValue = result;
      // ORing with Integer.MIN_VALUE sets only the top bit and keeps the rest, so 2 becomes
      // 0x80000002.
      this.resultFlags |= Integer.MIN_VALUE;
      // The engine's decode is reached through its synthetic accessor, which javac cannot name.
      try {
         return coil.intercept.EngineInterceptor.class.getMethod("access$decode", coil.intercept.EngineInterceptor.class, coil.fetch.SourceResult.class, coil.ComponentRegistry.class, coil.request.ImageRequest.class, Object.class, coil.request.Options.class, coil.EventListener.class, kotlin.coroutines.Continuation.class)
               .invoke(null, this.engine, null, null, null, null, null, null, this);
      } catch (ReflectiveOperationException e) {
         // InvocationTargetException is also a ReflectiveOperationException, so an exception
         // thrown inside decode is wrapped here as well as a missing accessor.
         throw new IllegalStateException(e);
      }
   }
}
