/*
 * Registers memory cache interceptors on an InterceptorBuilder for three value kinds: Bitmap,
 * CachedValue and CacheEntry. Each kind has a direct method that takes a hash provider, a size
 * provider and a configuration block. Each also has a Default variant that fills in omitted
 * providers from a bitmask and then calls the direct method. The interceptor comes from a
 * GroupsViewModel factory and goes into the builder's memory cache interceptor set.
 */
package app.imageloader.interceptor;

import android.graphics.Bitmap;

import graphics.painter.IdentityUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import loader.BitmapUtils;

import loader.CachedValue;

import model.CacheEntry;

public abstract class SizedCacheKt {
  public static final void addSizedCache(InterceptorBuilder interceptorBuilder, Function1<? super Bitmap, Integer> valueHashProvider, Function1<? super Bitmap, Integer> valueSizeProvider, Function1 block) {
    Intrinsics.checkNotNullParameter(interceptorBuilder, "<this>");
    Intrinsics.checkNotNullParameter(valueHashProvider, "valueHashProvider");
    Intrinsics.checkNotNullParameter(valueSizeProvider, "valueSizeProvider");
    Intrinsics.checkNotNullParameter(block, "block");
    // The providers and block go unchanged to the factory, and the resulting interceptor is added
    // to the builder's ordered set.
    interceptorBuilder.addInterceptor(GroupsViewModel.sizedCache(valueHashProvider, valueSizeProvider, block));
  }

  public static void addSizedCacheDefault(InterceptorBuilder interceptorBuilder, Function1 valueHashProvider, Function1 valueSizeProvider, Function1 block, int mask, Object obj) {
    // Bit 1 marks an omitted hash provider and bit 2 an omitted size provider. Mask 3 replaces
    // both; mask 2 keeps the caller's hash provider and replaces only the size provider.
    if ((mask & 1) != 0) {
      valueHashProvider = it -> byteCountOfBitmap((Bitmap) it);
    }
    if ((mask & 2) != 0) {
      valueSizeProvider = it -> allocationSizeOfBitmap((Bitmap) it);
    }
    addSizedCache(interceptorBuilder, valueHashProvider, valueSizeProvider, block);
  }

  /**
   * The default hash for a Bitmap comes from IdentityUtils.identityHash.
   */
  private static final int byteCountOfBitmap(Bitmap it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return IdentityUtils.identityHash(it);
  }

  /**
   * The default size for a Bitmap is the allocation size reported by BitmapUtils.
   */
  private static final int allocationSizeOfBitmap(Bitmap it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return BitmapUtils.allocationSize(it);
  }

  public static final void addCountedCache(InterceptorBuilder interceptorBuilder, Function1<? super CachedValue, Integer> valueHashProvider, Function1<? super CachedValue, Integer> valueSizeProvider, Function1 block) {
    Intrinsics.checkNotNullParameter(interceptorBuilder, "<this>");
    Intrinsics.checkNotNullParameter(valueHashProvider, "valueHashProvider");
    Intrinsics.checkNotNullParameter(valueSizeProvider, "valueSizeProvider");
    Intrinsics.checkNotNullParameter(block, "block");
    // Same registration as the Bitmap case, but through the countedCache factory for CachedValue
    // entries.
    interceptorBuilder.addInterceptor(GroupsViewModel.countedCache(valueHashProvider, valueSizeProvider, block));
  }

  public static void addCountedCacheDefault(InterceptorBuilder interceptorBuilder, Function1 valueHashProvider, Function1 valueSizeProvider, Function1 block, int mask, Object obj) {
    if ((mask & 1) != 0) {
      valueHashProvider = it -> byteCountOfValue((CachedValue) it);
    }
    if ((mask & 2) != 0) {
      valueSizeProvider = it -> unitSizeOfValue((CachedValue) it);
    }
    addCountedCache(interceptorBuilder, valueHashProvider, valueSizeProvider, block);
  }

  private static final int byteCountOfValue(CachedValue it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return IdentityUtils.identityHash(it);
  }

  /**
   * Every CachedValue weighs 1 by default, so the summed sizes equal the number of values; ten
   * values give a total of 10.
   */
  private static final int unitSizeOfValue(CachedValue it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return 1;
  }

  public static final void addWeightedCache(InterceptorBuilder interceptorBuilder, Function1<? super CacheEntry, Integer> valueHashProvider, Function1<? super CacheEntry, Integer> valueSizeProvider, Function1 block) {
    Intrinsics.checkNotNullParameter(interceptorBuilder, "<this>");
    Intrinsics.checkNotNullParameter(valueHashProvider, "valueHashProvider");
    Intrinsics.checkNotNullParameter(valueSizeProvider, "valueSizeProvider");
    Intrinsics.checkNotNullParameter(block, "block");
    // Registration through the weightedCache factory for CacheEntry values.
    interceptorBuilder.addInterceptor(GroupsViewModel.weightedCache(valueHashProvider, valueSizeProvider, block));
  }

  public static void addWeightedCacheDefault(InterceptorBuilder interceptorBuilder, Function1 valueHashProvider, Function1 valueSizeProvider, Function1 block, int mask, Object obj) {
    // Follows the same mask rules as the other Default methods: each set bit swaps in the matching
    // default provider.
    if ((mask & 1) != 0) {
      valueHashProvider = it -> byteCountOfEntry((CacheEntry) it);
    }
    if ((mask & 2) != 0) {
      valueSizeProvider = it -> unitSizeOfEntry((CacheEntry) it);
    }
    addWeightedCache(interceptorBuilder, valueHashProvider, valueSizeProvider, block);
  }

  private static final int byteCountOfEntry(CacheEntry it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return IdentityUtils.identityHash(it);
  }

  /**
   * Each CacheEntry also counts as 1 by default. A caller that wants real weights passes its own
   * size provider and leaves bit 2 clear.
   */
  private static final int unitSizeOfEntry(CacheEntry it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return 1;
  }
}
