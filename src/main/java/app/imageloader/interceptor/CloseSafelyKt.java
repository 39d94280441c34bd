/*
 * Releases a memory cache reference and swallows any Exception, including the NullPointerException
 * that a null reference raises; Errors still propagate.
 */
package app.imageloader.interceptor;

import cache.MemoryCache;

public abstract class CloseSafelyKt {
  public static final void dispose(MemoryCache.Reference reference) {
    closeQuietly(reference);
  }

  private static final void closeQuietly(MemoryCache.Reference reference) {
    try {
      reference.release();
    } catch (Exception ignored) {
    }
  }
}
