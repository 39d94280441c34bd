/*
 * Shows a dialog where the user types a new group name and confirms it. The typed text lives in
 * remembered state that the text field rewrites on each change. The confirm button reads that
 * state to decide whether it is enabled, then passes the text to onCreate. The field asks for
 * focus once, when the dialog first appears.
 */
package app.groups2

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import app.resources.strings.Res
import app.resources.strings.groups_create_dialog_cancel
import app.resources.strings.groups_create_dialog_create
import app.resources.strings.groups_create_dialog_title
import org.jetbrains.compose.resources.stringResource

/**
 * Shows a dialog to create a new group.
 * @param maxLength maximum number of characters allowed.
 * @param onDismiss Callback when the dialog is dismissed.
 * @param onCreate Callback when the group name is confirmed.
 */
@Composable
fun CreateGroupDialog(
    onDismiss: () -> Unit,
    onCreate: (String) -> Unit,
    maxLength: Int = 30
) {
    // Starts empty and persists across recompositions. The text goes out untrimmed, so " Team "
    // keeps its spaces. With maxLength 30, a 31-character name or "   " leaves confirm disabled.
    var groupName by remember { mutableStateOf(TextFieldValue("")) }

    // Remembered so the same requester is attached to the field and used as the effect key, which
    // makes focus requested once per entry into composition.
    val requester = remember { FocusRequester() }
    // Focus the text field as soon as the dialog is shown
    LaunchedEffect(requester) { requester.requestFocus() }

    // Confirm calls only onCreate, never onDismiss, so the caller must hide the dialog itself.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            val enabled = groupName.text.isNotBlank() && groupName.text.length <= maxLength
            TextButton(
                onClick = { onCreate(groupName.text) },
                enabled = enabled
            ) { Text(stringResource(Res.string.groups_create_dialog_create)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(Res.string.groups_create_dialog_cancel)) }
        },
        title = { Text(stringResource(Res.string.groups_create_dialog_title)) },
        text = {
            val modifier = Modifier.focusRequester(requester)
            val keyboardOptions = remember { KeyboardOptions(capitalization = KeyboardCapitalization.Sentences) }

            TextField(
                value = groupName,
                onValueChange =  { groupName = it },
                modifier=  modifier,
                keyboardOptions = keyboardOptions
            )
        }
    )
}
