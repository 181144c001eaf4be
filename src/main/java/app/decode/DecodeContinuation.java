package app.decode;

/**
 * Holds the state of a suspended decode call. The saved fields carry values across suspension
 * points.
 */
@e9.e_2(c = "coil.intercept.EngineInterceptor", f = "EngineInterceptor.kt", l = 199, m = "decode")
public final class DecodeContinuation extends e9.c_2 {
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
   public final EngineInterceptor engine;

   public DecodeContinuation(EngineInterceptor engine, c9.d_2<? super DecodeContinuation> continuation) {
      super((c9.d_2) continuation);
      this.engine = engine;
   }

   @Override
   public final Object p(Object result) {
      this.resultValue = result;
      // The sign-bit flag marks a resumption, which is why decode is re-entered with null
      // arguments and this continuation.
      this.resultFlags |= Integer.MIN_VALUE;
      return EngineInterceptor.decode(this.engine, null, null, null, null, null, null, this);
   }
}
