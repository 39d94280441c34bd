/*
 * Lets shared code ask its platform; the answer is always ANDROID.
 */
package app.imageloading

/** The platforms the shared code tells apart; this build runs on Android only. */
enum class Platform { ANDROID }

object PlatformInfo {
    fun platform(): Platform = Platform.ANDROID
}
