/*
 * Collects interceptor settings and turns them into an InterceptorRegistry. The builder first
 * gathers memory cache interceptors and an optional cache factory. build then passes the builder's
 * own collections rather than copies, so additions made after build still appear until the
 * registry first builds its list.
 */
package app.imageloader.interceptor;

import cache.MemoryCache;

import cache.MemoryCacheFactory;

import graphics.painter.IdentityUtils;

import key.CacheKey;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import java.util.LinkedHashSet;

import java.util.List;

import java.util.Set;

public final class InterceptorBuilder
{
  private final List<Interceptor> interceptors = new ArrayList();
  /**
   * A LinkedHashSet keeps registration order and ignores an interceptor equal to one already
   * added.
   */
  private final Set<MemoryCacheInterceptor> memoryCacheInterceptors = new LinkedHashSet();
  private boolean addDefaults = true;
  private Function0 cacheFactory;

  public final void addInterceptor(MemoryCacheInterceptor interceptor) {
    Intrinsics.checkNotNullParameter(interceptor, "interceptor");
    this.memoryCacheInterceptors.add(interceptor);
  }

  public final InterceptorRegistry build() {
    return new InterceptorRegistry(this.addDefaults, this.interceptors, this.memoryCacheInterceptors, this.cacheFactory);
  }

  public static void setMemoryCache$default(InterceptorBuilder interceptorBuilder, CacheKey cacheKey, Function1 block, int mask, Object obj) {
    if ((mask & 1) != 0) {
      // Bit 1 of the mask means the caller left the key out, so the value from
      // IdentityUtils.unspecifiedValue is used instead.
      cacheKey = IdentityUtils.unspecifiedValue();
    }
    interceptorBuilder.setMemoryCache(cacheKey, block);
  }

  public final void setMemoryCache(CacheKey strongKeysCache, Function1 block) {
    Intrinsics.checkNotNullParameter(block, "block");
    // A null key leaves any earlier factory in place. Otherwise the cache is only created when the
    // stored factory is invoked.
    if (strongKeysCache != null) {
      this.cacheFactory = () -> createMemoryCache(strongKeysCache, block);
    }
  }

  private static final MemoryCache createMemoryCache(CacheKey strongKeysCache, Function1 block) {
    Intrinsics.checkNotNullParameter(block, "$block");
    return MemoryCacheFactory.create(strongKeysCache, block);
  }
}
