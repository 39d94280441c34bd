/*
 * Renders a date header. renderItem picks the text, size and weight from whether the item is
 * today, and showText lays the text out full width on the theme background.
 */
@file:JvmName("ItemRowKt")

package app.dropdown

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.entries.DateItem
import app.resources.strings.Res
import app.resources.strings.today
import org.jetbrains.compose.resources.stringResource

/**
 * Draws one DateItem through showText. Today's item gets a label prefix, font size 26 and a
 * weight, and every other item gets size 20 and no weight.
 */
@Composable
fun renderItem(item: DateItem, modifier: Modifier = Modifier) {
    // Today's entry is prefixed with a label and shown larger and bold
    val finalText = if (!item.isToday) item.text else stringResource(Res.string.today) + ", " + item.text
    // For example, a today item with text "Mon 3" becomes the today label, a comma, a space and
    // "Mon 3", drawn at 26 sp bold. Any other item keeps its text at 20 sp with the default
    // weight.
    showText(finalText, if (item.isToday) 26.sp else 20.sp, if (item.isToday) FontWeight.Bold else null, modifier)
}

/**
 * Draws text in a column over the background; three sides get 16 dp padding and the bottom 8.
 */
@Composable
fun showText(text: String, fontSize: TextUnit = 20.sp, fontWeight: FontWeight? = null, modifier: Modifier = Modifier) {
    // Padding comes after the background, so the padded area is filled with the background colour
    // too. The bottom gap is half the other three.
    Column(
        modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
            .padding(16.dp, 16.dp, 16.dp, 8.dp),
    ) {
        Text(text, fontSize = fontSize, fontWeight = fontWeight)
    }
}
