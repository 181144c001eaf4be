package app.decode;

import i2.h_2;
import i2.i_2;

/**
 * fetch suspends, and its result arrives through the continuation argument.
 */
public interface Fetcher {
   Object fetch(SourceProvider sourceProvider, c9.d_2<? super i_2> continuation);
   interface SourceProvider {
      h_2 getSource();
   }
}
