/*
 * One immutable link of the interceptor chain, holding the shared ChainHelper, this step's request
 * and the index of the next interceptor. proceed runs that interceptor with a fresh link one step
 * further on. Each interceptor therefore sees its own request, while the listener, components and
 * result delivery stay shared.
 */
package app.imageloader.interceptor;

import component.ComponentRegistry;

import graphics.painter.EventListener;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.internal.Intrinsics;

import options.ImageOptions;

import request.ExecutionResult;

import request.ImageRequest;

final class RealChain implements Interceptor.Chain {
  private final ChainHelper helper;
  private final ImageRequest request;
  private final int index;

  public RealChain(ChainHelper chainHelper, ImageRequest imageRequest, int i) {
    Intrinsics.checkNotNullParameter(chainHelper, "helper");
    Intrinsics.checkNotNullParameter(imageRequest, "request");
    this.helper = chainHelper;
    this.request = imageRequest;
    this.index = i;
  }

  private final RealChain withIndex(int i, ImageRequest imageRequest) {
    return new RealChain(this.helper, imageRequest, i);
  }

  @Override
  public Object proceedWithResult(ExecutionResult executionResult, Continuation continuation) {
    Object result = this.helper.runWithResult(executionResult, continuation);
    // When the call suspends, COROUTINE_SUSPENDED is passed through so the caller suspends too.
    // Any completed value is reported as Unit.
    return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }

  @Override
  public Object proceed(ImageRequest imageRequest, Continuation continuation) {
    // The index must be below the list size or get throws. For example, index 2 runs the third
    // interceptor and hands it a link at index 3.
    return ((Interceptor) this.helper.interceptors().get(this.index)).intercept(withIndex(this.index + 1, imageRequest), continuation);
  }

  @Override
  public EventListener eventListener() {
    return this.helper.eventListener();
  }

  @Override
  public ImageOptions options() {
    // Options are asked of the helper for this link's request rather than stored in the link.
    return this.helper.options(request());
  }

  @Override
  public ImageRequest request() {
    return this.request;
  }

  @Override
  public ComponentRegistry getComponents() {
    return this.helper.getComponents();
  }
}
