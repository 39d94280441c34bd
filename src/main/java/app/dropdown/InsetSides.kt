/*
 * Picks a card's corner radii by its position among a day's cards. Both rounds every corner with
 * contentPadding, while Top, Bottom and Nothing shrink the start corner that faces a neighbour
 * down to itemSpacing.
 */
package app.dropdown

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

/**
 * Corner shapes of the cards of one day: each shape is built once from the card's content
 * padding and item spacing (topStart, topEnd, bottomEnd, bottomStart).
 */
enum class InsetSides(val shape: Shape) {
    Both(RoundedCornerShape(contentPadding)),
    Top(RoundedCornerShape(contentPadding, contentPadding, contentPadding, itemSpacing)),
    Bottom(RoundedCornerShape(itemSpacing, contentPadding, contentPadding, contentPadding)),
    Nothing(RoundedCornerShape(itemSpacing, contentPadding, contentPadding, itemSpacing)),
}
