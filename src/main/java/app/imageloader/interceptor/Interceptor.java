/*
 * Defines the pipeline contract. Each interceptor gets a chain that exposes the current request,
 * its options, event listener and components. The interceptor can hand a request onward with
 * proceed or deliver an ExecutionResult with proceedWithResult.
 */
package app.imageloader.interceptor;

import component.ComponentRegistry;

import graphics.painter.EventListener;

import kotlin.coroutines.Continuation;

import options.ImageOptions;

import request.ExecutionResult;

import request.ImageRequest;

public interface Interceptor {
  Object intercept(Chain chain, Continuation continuation);

  interface Chain {
    Object proceedWithResult(ExecutionResult executionResult, Continuation continuation);

    Object proceed(ImageRequest imageRequest, Continuation continuation);

    EventListener eventListener();

    ImageOptions options();

    ImageRequest request();

    ComponentRegistry getComponents();
  }
}
