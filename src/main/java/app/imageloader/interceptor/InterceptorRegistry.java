/*
 * Holds the pieces from InterceptorBuilder and assembles the ordered interceptor list on first use
 * through a Kotlin lazy value, so later calls get the same list. With defaults on, user
 * interceptors run first and ResultInterceptor runs last.
 */
package app.imageloader.interceptor;

import kotlin.Lazy;

import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import java.util.Set;

public final class InterceptorRegistry
{
  private final boolean addDefaults;
  private final List interceptors;
  private final Set memoryCacheInterceptors;
  private final Function0 extraInterceptor;
  private final Lazy lazyInterceptors;

  /**
   * function0 is the optional memory cache factory; when it is null, no AesKeyProvider is
   * inserted.
   */
  public InterceptorRegistry(boolean addDefaults, List interceptorList, Set defaultMemoryCacheInterceptorList, Function0 function0) {
    Intrinsics.checkNotNullParameter(interceptorList, "interceptorList");
    Intrinsics.checkNotNullParameter(defaultMemoryCacheInterceptorList, "defaultMemoryCacheInterceptorList");
    this.addDefaults = addDefaults;
    this.interceptors = interceptorList;
    this.memoryCacheInterceptors = defaultMemoryCacheInterceptorList;
    this.extraInterceptor = function0;
    this.lazyInterceptors = LazyKt.lazy(() -> buildInterceptors(this));
  }

  public final List<Interceptor> getInterceptors() {
    return (List) this.lazyInterceptors.getValue();
  }

  private static final List buildInterceptors(InterceptorRegistry interceptorRegistry) {
    if (interceptorRegistry.addDefaults) {
      // The default order is user interceptors, data mapping, memory cache interceptors in set
      // order, the engine, the optional provider wrapping the cache factory, and finally
      // ResultInterceptor. The result is a read-only list.
      List list = CollectionsKt.createListBuilder();
      list.addAll(interceptorRegistry.interceptors);
      list.add(new MappedDataInterceptor());
      list.addAll(interceptorRegistry.memoryCacheInterceptors);
      list.add(new EngineInterceptor());
      Function0 function0 = interceptorRegistry.extraInterceptor;
      if (function0 != null) {
        list.add(new AesKeyProvider(function0));
      }
      list.add(new ResultInterceptor());
      return CollectionsKt.build(list);
    }
    // Without defaults, the caller's list is returned as it is, not copied.
    return interceptorRegistry.interceptors;
  }
}
