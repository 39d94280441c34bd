/*
 * A builder block that copies every setting of the original request into a new ImageRequestBuilder
 * and then replaces only its data with the mapped value.
 */
package app.imageloader.interceptor;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import request.ImageRequest;

import request.ImageRequestBuilder;

public final class MappedRequestConfigurer implements Function1 {
  final ImageRequest request;
  final Object data;

  public MappedRequestConfigurer(ImageRequest imageRequest, Object obj) {
    this.request = imageRequest;
    this.data = obj;
  }

  @Override
  public Object invoke(Object p0) {
    ImageRequestBuilder imageRequest = (ImageRequestBuilder) p0;
    Intrinsics.checkNotNullParameter(imageRequest, "$this$ImageRequest");
    // Mask 2 makes setRequest use its own default for the boolean argument, so the false passed
    // here is not used.
    ImageRequestBuilder.setRequest$default(imageRequest, this.request, false, 2, null);
    imageRequest.setData(this.data);
    return Unit.INSTANCE;
  }
}
