/*
 * Declares a fetch step that takes a provider of the ImageRequest and a continuation that receives
 * the ImageResult.
 */
package app.decode;

import coil.request.ImageRequest;
import coil.request.ImageResult;

public interface Fetcher {
   Object fetch(SourceProvider sourceProvider, kotlin.coroutines.Continuation<? super ImageResult> continuation);
   interface SourceProvider {
      ImageRequest getSource();
   }
}
