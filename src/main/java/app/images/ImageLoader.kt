package app.images

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The app's image loader. The loader the code was written against is served by no registry
 * here; Coil's ImageLoader does the same work (memory and disk caches, network fetch).
 */
typealias ImageLoader = coil3.ImageLoader

/** The image loader that AppActivity provides to the composition. */
val LocalImageLoader = staticCompositionLocalOf<ImageLoader> { error("No ImageLoader provided") }
