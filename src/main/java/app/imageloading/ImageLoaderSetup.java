/*
 * Builds an image loader from nested configuration lambdas: createImageLoader starts the builder,
 * and configureImageLoader registers options, components and interceptors on it. The interceptor
 * step sets up three memory caches and a disk cache. The Context passed in is captured by the
 * lambdas for options, the bitmap memory cache and the disk cache, so it is read only when the
 * builder runs those lambdas. Each configurator returns Unit.INSTANCE because the builder takes
 * Kotlin lambdas that must produce a Unit result.
 */
package app.imageloading;

import O4.ImageLoader;
import O4.ImageLoaderConfigBuilder;
import O4.m_2;

import Q4.DiskCacheBuilder;

import Q5.Unit;

import R4.MemoryCacheBuilder;

import S4.ComponentRegistryBuilder;

import X4.B_2;
import X4.InterceptorsBuilder;

import Z4.OptionsBuilder;
import Z4.f_2;

import android.content.Context;

import e6.Intrinsics;

import i7.Path;

import java.io.File;

public abstract class ImageLoaderSetup {
   public static ImageLoader createImageLoader(Context context) {
      return buildImageLoader(context);
   }

   private static ImageLoader buildImageLoader(Context context) {
      // The lambda's untyped argument is cast to ImageLoaderConfigBuilder before
      // configureImageLoader sees it; any other builder type would throw ClassCastException here.
      return m_2.b(null, builder -> configureImageLoader(context, (ImageLoaderConfigBuilder) builder), 1, null);
   }

   private static Unit configureImageLoader(Context context, ImageLoaderConfigBuilder $this$ImageLoader) {
      Intrinsics.g($this$ImageLoader, "$this$ImageLoader");
      // Options, components and interceptors are registered in this order, each through its own
      // lambda on the same builder.
      $this$ImageLoader.d(options -> configureOptions(context, (OptionsBuilder) options));
      $this$ImageLoader.b(components -> configureComponents((ComponentRegistryBuilder) components));
      $this$ImageLoader.c(interceptor -> configureInterceptors(context, (InterceptorsBuilder) interceptor));
      return Unit.INSTANCE;
   }

   private static Unit configureOptions(Context context, OptionsBuilder $this$options) {
      Intrinsics.g($this$options, "$this$options");
      f_2.b($this$options, context);
      return Unit.INSTANCE;
   }

   private static Unit configureComponents(ComponentRegistryBuilder $this$components) {
      Intrinsics.g($this$components, "$this$components");
      S4.f_2.d($this$components, null, 1, null);
      return Unit.INSTANCE;
   }

   private static Unit configureInterceptors(Context context, InterceptorsBuilder $this$interceptor) {
      Intrinsics.g($this$interceptor, "$this$interceptor");
      // The three memory caches are set up the same way except for their limits: the bitmap cache
      // gets the fraction 0.25 together with the Context, while the image and painter caches each
      // get the fixed value 50.
      B_2.h($this$interceptor, null, null, config -> configureBitmapMemoryCache(context, (MemoryCacheBuilder) config), 3, null);
      B_2.l($this$interceptor, null, null, config -> configureImageMemoryCache((MemoryCacheBuilder) config), 3, null);
      B_2.p($this$interceptor, null, null, config -> configurePainterMemoryCache((MemoryCacheBuilder) config), 3, null);
      InterceptorsBuilder.e($this$interceptor, null, config -> configureDiskCache(context, (DiskCacheBuilder) config), 1, null);
      return Unit.INSTANCE;
   }

   private static Unit configureBitmapMemoryCache(Context context, MemoryCacheBuilder $this$bitmapMemoryCacheConfig) {
      Intrinsics.g($this$bitmapMemoryCacheConfig, "$this$bitmapMemoryCacheConfig");
      R4.f_2.c($this$bitmapMemoryCacheConfig, context, 0.25);
      return Unit.INSTANCE;
   }

   private static Unit configureImageMemoryCache(MemoryCacheBuilder $this$imageMemoryCacheConfig) {
      Intrinsics.g($this$imageMemoryCacheConfig, "$this$imageMemoryCacheConfig");
      $this$imageMemoryCacheConfig.b(50);
      return Unit.INSTANCE;
   }

   private static Unit configurePainterMemoryCache(MemoryCacheBuilder $this$painterMemoryCacheConfig) {
      Intrinsics.g($this$painterMemoryCacheConfig, "$this$painterMemoryCacheConfig");
      $this$painterMemoryCacheConfig.b(50);
      return Unit.INSTANCE;
   }

   private static Unit configureDiskCache(Context context, DiskCacheBuilder $this$diskCacheConfig) {
      Intrinsics.g($this$diskCacheConfig, "$this$diskCacheConfig");
      Path.Companion companion = Path.Companion;
      File cacheDir =  context.getCacheDir();
      Intrinsics.f(cacheDir, "getCacheDir(...)");
      // The disk cache goes in an "image_cache" folder inside the app cache directory, and the
      // File is turned into a Path before being handed to the builder.
      $this$diskCacheConfig.b(Path.Companion.get$default(companion, a6.d_2.g(cacheDir, "image_cache"), false, 1, null));
      // 512 MiB
      $this$diskCacheConfig.c((long) 536870912);
      return Unit.INSTANCE;
   }
}
