@file:JvmName("ImageLoaderSetup")

package app.imageloading

import android.content.Context
import app.images.ImageLoader
import coil3.disk.DiskCache
import coil3.memory.MemoryCache
import okio.Path.Companion.toOkioPath

/**
 * Nothing here caches the loader: each call runs the builder and every configure step below
 * again.
 */
fun createImageLoader(context: Context): ImageLoader =
    coil3.ImageLoader.Builder(context)
        // The memory cache reads the context for its 0.25 share of the app's memory.
        .memoryCache { MemoryCache.Builder().maxSizePercent(context, 0.25).build() }
        .diskCache {
            // Files under getCacheDir count as app cache, which Android may delete when storage
            // runs low, so entries can vanish between runs.
            DiskCache.Builder()
                .directory(context.cacheDir.resolve("image_cache").toOkioPath())
                // 512 MiB
                .maxSizeBytes(536870912L)
                .build()
        }
        .build()
