/*
 * Maps a FetchResult onto the ImageResult of the same kind: Success, Empty and Error each pass
 * their value into the matching result type.
 */
package app.imageloader.interceptor;

import fetch.FetchResult;

import request.ImageResult;

import kotlin.NoWhenBranchMatchedException;

public abstract class FetchResultMapperKt {
  public static final ImageResult toResult(FetchResult decoderResult) {
    return mapResult(decoderResult);
  }

  private static final ImageResult mapResult(FetchResult decoderResult) {
    if (decoderResult instanceof FetchResult.Success) {
      return new ImageResult.Success(((FetchResult.Success) decoderResult).value());
    }

    if (decoderResult instanceof FetchResult.Empty) {
      return new ImageResult.Empty(((FetchResult.Empty) decoderResult).value());
    }

    if (decoderResult instanceof FetchResult.Error) {
      return new ImageResult.Error(((FetchResult.Error) decoderResult).value());
    }

    // A null argument, or a subtype not listed above, fails every instanceof check and ends here.
    throw new NoWhenBranchMatchedException();
  }
}
