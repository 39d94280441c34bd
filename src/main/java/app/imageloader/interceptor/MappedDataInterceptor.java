/*
 * Runs the request's data through the component registry's mappers and continues the chain with a
 * rebuilt request that carries the result. The request is rebuilt even when the data did not
 * change.
 */
package app.imageloader.interceptor;

import graphics.painter.EventListener;

import graphics.painter.EventLogs;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import options.ImageOptions;

import request.ImageRequest;

import request.ImageRequestKt;

public final class MappedDataInterceptor implements Interceptor {
  @Override
  public Object intercept(Chain chain, Continuation continuation) {
    ImageRequest request = chain.request();
    ImageOptions options = chain.options();
    EventListener eventListener = chain.eventListener();

    Object mappedData = chain.getComponents().mapData(request.data(), options);

    // This is a reference comparison, so a mapper that returns the same object logs nothing. The
    // lambda delays building the message string until the log needs it.
    if (mappedData != request.data()) {
      EventLogs.log(eventListener, "MappedInterceptor", request.data(), () -> describeMappedData(mappedData));
    }

    ImageRequest mappedRequest = ImageRequestKt.imageRequest(new MappedRequestConfigurer(request, mappedData));
    return chain.proceed(mappedRequest, continuation);
  }

  /**
   * Yields "map -> " followed by the mapped value's toString.
   */
  private static final String describeMappedData(Object obj) {
    Intrinsics.checkNotNullParameter(obj, "$mappedData");
    return "map -> " + obj;
  }
}
