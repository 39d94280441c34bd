/*
 * Supplies the icon as an ImageVector extension on Icons. The first read builds the vector and
 * stores it in a file-private field, and later reads return that same instance. The builder adds
 * four black-filled paths, the book outline and three page lines, and build then turns the builder
 * into the vector. JvmName sets the Java class name for these top-level declarations.
 */
@file:JvmName("MenuBookKt")

package icons

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * The rounded, auto-mirrored "menu book" icon: a book of one path with two subpaths and three page
 * lines, each shifted down by 2.66 units. Built on the first call and cached.
 */
val Icons.MenuBook: ImageVector
    get() = menuBook ?: buildMenuBook().also { menuBook = it }

/**
 * Null until the first read of Icons.MenuBook; nothing sets it back.
 */
private var menuBook: ImageVector? = null

/**
 * A 24-unit viewport on a 24 dp size gives one unit per dp; autoMirror flips the drawing in
 * right-to-left layouts.
 */
private fun buildMenuBook(): ImageVector = ImageVector.Builder(
    "AutoMirrored.Rounded.MenuBook", 24.dp, 24.dp, 24f, 24f, autoMirror = true,
).apply {
    path(fill = SolidColor(Color.Black)) {
        // The book shape is one path with two subpaths. The second subpath starts at (21, 17.23),
        // and both share this fill.
        moveTo(17.5f, 4.5f)
        // Relative commands take offsets from the current point: from (17.5, 4.5) this ends at
        // (12, 6), and the next curve ends at (6.5, 4.5), the mirror of the start about x 12.
        curveToRelative(-1.95f, 0.0f, -4.05f, 0.4f, -5.5f, 1.5f)
        curveToRelative(-1.45f, -1.1f, -3.55f, -1.5f, -5.5f, -1.5f)
        curveToRelative(-1.45f, 0.0f, -2.99f, 0.22f, -4.28f, 0.79f)
        curveTo(1.49f, 5.62f, 1.0f, 6.33f, 1.0f, 7.14f)
        // A straight edge from (1, 7.14) down to (1, 18.42).
        lineToRelative(0.0f, 11.28f)
        curveToRelative(0.0f, 1.3f, 1.22f, 2.26f, 2.48f, 1.94f)
        curveTo(4.46f, 20.11f, 5.5f, 20.0f, 6.5f, 20.0f)
        curveToRelative(1.56f, 0.0f, 3.22f, 0.26f, 4.56f, 0.92f)
        curveToRelative(0.6f, 0.3f, 1.28f, 0.3f, 1.87f, 0.0f)
        curveToRelative(1.34f, -0.67f, 3.0f, -0.92f, 4.56f, -0.92f)
        curveToRelative(1.0f, 0.0f, 2.04f, 0.11f, 3.02f, 0.36f)
        curveToRelative(1.26f, 0.33f, 2.48f, -0.63f, 2.48f, -1.94f)
        lineToRelative(0.0f, -11.28f)
        curveToRelative(0.0f, -0.81f, -0.49f, -1.52f, -1.22f, -1.85f)
        curveTo(20.49f, 4.72f, 18.95f, 4.5f, 17.5f, 4.5f)
        // Closes back to (17.5, 4.5), ending the first subpath.
        close()
        moveTo(21.0f, 17.23f)
        curveToRelative(0.0f, 0.63f, -0.58f, 1.09f, -1.2f, 0.98f)
        curveToRelative(-0.75f, -0.14f, -1.53f, -0.2f, -2.3f, -0.2f)
        curveToRelative(-1.7f, 0.0f, -4.15f, 0.65f, -5.5f, 1.5f)
        // Absolute y: the three curves above end at (12, 19.51), so this runs up the line x 12 to
        // (12, 8).
        verticalLineTo(8.0f)
        curveToRelative(1.35f, -0.85f, 3.8f, -1.5f, 5.5f, -1.5f)
        curveToRelative(0.92f, 0.0f, 1.83f, 0.09f, 2.7f, 0.28f)
        curveToRelative(0.46f, 0.1f, 0.8f, 0.51f, 0.8f, 0.98f)
        // The curves above end at (21, 7.76), so this returns to the subpath's start and close
        // adds no segment.
        verticalLineTo(17.23f)
        close()
        // This call adds the path to builder, and its return value is not needed. Only the last
        // call's result is built, so every path must be added before it.
    }
    // Each page line is its own path with its own black fill.
    path(fill = SolidColor(Color.Black)) {
        // The three page lines have the same shape, each shifted down by 2.66 units: they start at y
        // 11.01, 13.67 and 16.33.
        moveTo(13.98f, 11.01f)
        // The relative ends trace (13.27, 10.49), (13.75, 9.55), (19.11, 9.10), (19.77, 9.93),
        // (18.94, 10.59) and (14.21, 10.98); the absolute curveTo then returns to the start.
        curveToRelative(-0.32f, 0.0f, -0.61f, -0.2f, -0.71f, -0.52f)
        curveToRelative(-0.13f, -0.39f, 0.09f, -0.82f, 0.48f, -0.94f)
        curveToRelative(1.54f, -0.5f, 3.53f, -0.66f, 5.36f, -0.45f)
        curveToRelative(0.41f, 0.05f, 0.71f, 0.42f, 0.66f, 0.83f)
        curveToRelative(-0.05f, 0.41f, -0.42f, 0.71f, -0.83f, 0.66f)
        curveToRelative(-1.62f, -0.19f, -3.39f, -0.04f, -4.73f, 0.39f)
        curveTo(14.13f, 10.99f, 14.05f, 11.01f, 13.98f, 11.01f)
        close()
    }
    path(fill = SolidColor(Color.Black)) {
        // Only the start and the closing curveTo are absolute, so the relative commands between
        // them need no change to shift the line.
        moveTo(13.98f, 13.67f)
        curveToRelative(-0.32f, 0.0f, -0.61f, -0.2f, -0.71f, -0.52f)
        curveToRelative(-0.13f, -0.39f, 0.09f, -0.82f, 0.48f, -0.94f)
        curveToRelative(1.53f, -0.5f, 3.53f, -0.66f, 5.36f, -0.45f)
        curveToRelative(0.41f, 0.05f, 0.71f, 0.42f, 0.66f, 0.83f)
        curveToRelative(-0.05f, 0.41f, -0.42f, 0.71f, -0.83f, 0.66f)
        curveToRelative(-1.62f, -0.19f, -3.39f, -0.04f, -4.73f, 0.39f)
        curveTo(14.13f, 13.66f, 14.05f, 13.67f, 13.98f, 13.67f)
        close()
    }
    path(fill = SolidColor(Color.Black)) {
        moveTo(13.98f, 16.33f)
        curveToRelative(-0.32f, 0.0f, -0.61f, -0.2f, -0.71f, -0.52f)
        curveToRelative(-0.13f, -0.39f, 0.09f, -0.82f, 0.48f, -0.94f)
        curveToRelative(1.53f, -0.5f, 3.53f, -0.66f, 5.36f, -0.45f)
        curveToRelative(0.41f, 0.05f, 0.71f, 0.42f, 0.66f, 0.83f)
        curveToRelative(-0.05f, 0.41f, -0.42f, 0.7f, -0.83f, 0.66f)
        curveToRelative(-1.62f, -0.19f, -3.39f, -0.04f, -4.73f, 0.39f)
        curveTo(14.13f, 16.32f, 14.05f, 16.33f, 13.98f, 16.33f)
        close()
        // This last call adds the third line and then builds the vector from everything added to
        // builder.
    }
}.build()
