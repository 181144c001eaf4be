package app.cache;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

import kotlin.Unit;

/**
 * Wraps a sink so I/O failures go to a callback instead of the caller. After the first failure,
 * writes are dropped but flush and close still reach the delegate.
 */
public final class FaultHidingSink extends ForwardingSink {
  public final Function1<IOException, Unit> onException;
  public boolean hasErrors;

  /**
   * Create a fault-hiding sink.
   *
   * @param delegate the sink to hide faults from.
   * @param onException a lambda that is called when an IOException is thrown from the `delegate`.
   */
  public FaultHidingSink(Sink delegate, Function1<? super IOException, Unit> onException) {
    super(delegate);
    this.onException = (Function1<IOException, Unit>) onException;
  }

  @Override
  public void write(Buffer source, long byteCount) throws IOException {
    // The source is still drained by byteCount so the caller's buffer advances as if the write
    // succeeded.
    if (hasErrors) {
      source.skip(byteCount);
      return;
    }
    try {
      delegate().write(source, byteCount);
    } catch (IOException e) {
      // Set before the callback runs, so a callback that writes again takes the dropping path.
      hasErrors = true;
      onException.invoke(e);
    }
  }

  @Override
  public void flush() {
    try {
      delegate().flush();
    } catch (IOException e) {
      hasErrors = true;
      onException.invoke(e);
    }
  }

  @Override
  public void close() {
    try {
      delegate().close();
    } catch (IOException e) {
      hasErrors = true;
      onException.invoke(e);
    }
  }
}
