/*
 * Starts one run of the interceptor pipeline. It bundles the request, options, config and
 * collector into a single ChainHelper that every link of the chain shares. It returns a RealChain
 * at index 0, so the first proceed call goes to the first interceptor.
 */
package app.imageloader.interceptor;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

import loader.ImageLoaderConfig;

import options.ImageOptions;

import request.ImageRequest;

public abstract class ChainFactoryKt {
  public static final Interceptor.Chain createChain(ImageRequest initialRequest, ImageOptions initialOptions, ImageLoaderConfig config, FlowCollector flowCollector) {
    // Any null argument throws here, before a helper is built.
    Intrinsics.checkNotNullParameter(initialRequest, "initialRequest");
    Intrinsics.checkNotNullParameter(initialOptions, "initialOptions");
    Intrinsics.checkNotNullParameter(config, "config");
    Intrinsics.checkNotNullParameter(flowCollector, "flowCollector");

    ChainHelper chainHelper = new ChainHelper(
            initialRequest,
            initialOptions,
            config,
            flowCollector
    );

    return new RealChain(
            chainHelper,
            initialRequest,
            0
    );
  }
}
