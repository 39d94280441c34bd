package app.dropdown

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

/**
 * Corner shapes of the cards of one day: each padding is computed once from the card's content
 * padding and item spacing (topStart, topEnd, bottomEnd, bottomStart).
 */
enum class InsetSides(val paddings: Shape) {
    Both(RoundedCornerShape(contentPadding)),
    Top(RoundedCornerShape(contentPadding, contentPadding, contentPadding, itemSpacing)),
    Bottom(RoundedCornerShape(itemSpacing, contentPadding, contentPadding, contentPadding)),
    Nothing(RoundedCornerShape(itemSpacing, contentPadding, contentPadding, itemSpacing)),
}
