/*
 * Draws the message-style cards of the lists: an optional link preview box, the entry text or a
 * mask, and an action row with location and time. Taps navigate through the ScreenStack read from
 * LocalScreenStack. They either push an in-app preview or map screen, or hand off to an outside
 * opener. The shared dimensions contentPadding and itemSpacing also size the InsetSides shapes.
 */
@file:JvmName("WebPreviewKt")

package app.dropdown

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.flows.formatTime
import app.flows.generateId
import app.flows.openUrl
import app.imageloading.LocalScreenStack
import app.imageloading.ScreenStack
import app.images.LocalImageLoader
import app.linkpreview.WebPreview
import app.location.KeyedLocation
import app.location.LocationPicker
import app.location.MapScreen
import app.preview.WebPreviewScreen
import app.resources.strings.Res
import app.resources.strings.new_entry
import app.sync.Location
import app.time.Time
import coil3.compose.rememberAsyncImagePainter
import icons.MenuBook
import org.jetbrains.compose.resources.stringResource
import org.koin.java.KoinJavaComponent

/** Inner padding of a card and its large corner radius. */
val contentPadding: Dp = 14.dp

/** Gap between the cards of one day and their small corner radius. */
val itemSpacing: Dp = 4.dp

/**
 * Composable building blocks for a message-style card: optional link preview on top, then the
 * text, then an optional row with a location button and a time label.
 */
@Composable
fun renderPreviewCard(
    text: String,
    masked: Boolean,
    showDetailButton: Boolean,
    edgeMode: InsetSides,
    webPreview: WebPreview? = null,
    time: Time? = null,
    location: Location? = null,
    horizontalPadding: Dp = 16.dp,
    decorated: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // Read during composition, because the click lambdas below run outside it and cannot read
    // composition locals themselves.
    val navigator = LocalScreenStack.current
    val colors = MaterialTheme.colorScheme
    // Padding comes first, then the clip to `edgeMode`'s shape, then the background. The
    // background is therefore clipped too and does not fill the padding area.
    Column(
        modifier
            .padding(start = horizontalPadding, top = 8.dp, end = horizontalPadding)
            .clip(edgeMode.shape)
            .background(colors.surfaceVariant),
    ) {
        if (webPreview != null) {
            // The preview box has a fixed 100 dp height and full width. Its click flag is passed
            // on unchanged and chooses between the in-app screen and the outside opener.
            webPreviewCard(webPreview, showDetailButton, Modifier.fillMaxWidth().height(100.dp)) { item, openInApp ->
                handlePreviewAction(navigator, item, openInApp)
            }
        }
        // fillMaxWidth is added only when a preview is shown. Without one, the text column wraps
        // its content and the card can be narrower than the available width.
        Column(Modifier.padding(horizontal = 10.dp).let { if (webPreview != null) it.fillMaxWidth() else it }) {
            // Masked text is replaced by a fixed mask; empty text falls back to a placeholder resource.
            val shownText = if (masked) "******" else text.ifEmpty { stringResource(Res.string.new_entry) }
            // The colour test uses the raw text, so masked empty text is still drawn at half alpha.
            val textColor = if (text.isEmpty()) colors.onSurfaceVariant.copy(alpha = 0.5f) else colors.onSurface
            // Strike-through depends only on decorated, so a masked text is struck through as
            // well.
            Text(
                shownText,
                Modifier.padding(top = contentPadding),
                style = TextStyle(color = textColor, textDecoration = if (decorated) TextDecoration.LineThrough else null),
            )
            // The action row appears only when there is a location or a time and the text is not
            // masked. Otherwise a spacer as high as the text's top padding keeps the gap symmetric.
            if (location == null && time == null || masked) {
                Spacer(Modifier.size(contentPadding))
            } else {
                // The fixed 48 dp height keeps the row the same height whether it holds the icon
                // button, the time label or both.
                Row(Modifier.align(Alignment.End).height(48.dp), verticalAlignment = Alignment.CenterVertically) {
                    if (location != null) {
                        // The click lambda captures navigator and location, so the picker is
                        // looked up only when the button is tapped.
                        IconButton(onClick = { openLocation(navigator, location) }) {
                            Icon(Icons.Filled.LocationOn, contentDescription = null)
                        }
                    }
                    // The order is fixed: the location button first, then the time.
                    if (time != null) timeLabel(time)
                }
            }
        }
    }
}

/**
 * `openInApp` true pushes the in-app preview screen. False hands the URL to the outside opener.
 */
private fun handlePreviewAction(navigator: ScreenStack, preview: WebPreview, openInApp: Boolean) {
    if (openInApp) {
        // The whole preview object goes to the screen, not just its URL.
        navigator.push(WebPreviewScreen(preview))
    } else {
        openUrl(preview.url)
    }
}

/**
 * Opens the in-app map when the picker says a map is available. Otherwise the location is handed
 * to the picker's external opener. The picker is looked up on each call, not held.
 */
private fun openLocation(navigator: ScreenStack, location: Location) {
    val locationPicker = KoinJavaComponent.get<LocationPicker>(LocationPicker::class.java)
    if (locationPicker.isEnabled()) {
        // generateId gives each map screen a fresh key, so opening the same location twice yields
        // two distinct KeyedLocation values.
        navigator.push(MapScreen(KeyedLocation.DisplayLocation(location, generateId())))
    } else {
        locationPicker.openInMaps(location)
    }
}

/**
 * Small row with a 12 dp clock icon, a 4 dp gap and the formatted time in 11 sp text. Icon and
 * text share the same half-alpha colour.
 */
@Composable
private fun timeLabel(time: Time, modifier: Modifier = Modifier) {
    val color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
    Row(modifier.padding(end = 10.dp), verticalAlignment = Alignment.CenterVertically) {
        // The 12 dp icon is sized to sit in line with the 11 sp text.
        Icon(Icons.Filled.DateRange, contentDescription = null, modifier = Modifier.size(12.dp), tint = color)
        Spacer(Modifier.size(4.dp))
        // formatTime turns the Time into the shown label. The fixed 11 sp keeps it smaller than
        // the card text.
        Text(formatTime(time), color = color, fontSize = 11.sp)
    }
}

/**
 * Link preview box. The image and its overlay fill the box, with the title row laid over them.
 * `onClick` receives the preview and a flag telling whether the detail button (true) or the card
 * body (false) was tapped.
 */
@Composable
fun webPreviewCard(
    webPreview: WebPreview,
    showDetailButton: Boolean,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 14.sp,
    maxLines: Int = 3,
    onClick: (WebPreview, Boolean) -> Unit,
) {
    // The click modifier wraps the background, so the whole coloured area is tappable.
    Box(modifier.background(MaterialTheme.colorScheme.surfaceContainer).clickable { onClick(webPreview, false) }) {
        // The image and its overlay are drawn only for a non-null, non-empty image URL.
        if (!webPreview.image.isNullOrEmpty()) {
            // The painter loads asynchronously with the shared loader from LocalImageLoader. Crop
            // scales the image to cover the whole box and cuts off whatever overflows.
            Image(
                rememberAsyncImagePainter(webPreview.image, imageLoader = LocalImageLoader.current),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop,
            )
            // Dark overlay over the image keeps the title readable.
            Box(Modifier.matchParentSize().background(Color.Black.copy(alpha = 0.5f)))
        }
        Row(Modifier.padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
            // The colour switches to white only when an image and its dark overlay are drawn;
            // otherwise it uses the theme's onSurface. weight(1f) lets the title take the width
            // left beside the button.
            Text(
                webPreview.title,
                Modifier.weight(1f),
                color = if (webPreview.image.isNullOrEmpty()) MaterialTheme.colorScheme.onSurface else Color.White,
                fontSize = fontSize,
                maxLines = maxLines,
                overflow = TextOverflow.Ellipsis,
            )
            // The 10 dp spacer and the button appear together, so without the button the title can
            // reach the row's end.
            if (showDetailButton) {
                Spacer(Modifier.size(10.dp))
                // The button's own clickable consumes its taps. They report true and do not reach
                // the box's click, which reports false.
                detailButton({ onClick(webPreview, true) })
            }
        }
    }
}

/**
 * Fixed 42 × 34 dp button with 10 dp rounded corners and a 20% alpha background, showing a book
 * icon.
 */
@Composable
private fun detailButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The clip comes before background and clickable, so both the tint and the ripple keep the
    // rounded corners.
    Box(
        modifier
            .size(42.dp, 34.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(Color.White.copy(alpha = 0.2f))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(Icons.MenuBook, contentDescription = null, tint = Color.White)
    }
}
