package app.input

import androidx.compose.ui.text.input.TextFieldValue

/** A text field's value, as the forms hold it. */
typealias InputField = TextFieldValue
