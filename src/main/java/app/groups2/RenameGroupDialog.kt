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
import app.resources.strings.groups_rename_dialog_cancel
import app.resources.strings.groups_rename_dialog_rename
import app.resources.strings.groups_rename_dialog_title
import org.jetbrains.compose.resources.stringResource

/**
 * Shows a dialog to rename an existing group.
 * @param groupTitle current name of the group.
 * @param maxLength maximum number of characters allowed.
 * @param onDismiss Callback when the dialog is dismissed.
 * @param onRename Callback when the group name is confirmed.
 */
@Composable
fun RenameGroupDialog(
    groupTitle: String,
    onDismiss: () -> Unit,
    onRename: (String) -> Unit,
    maxLength: Int = 30
) {
    // groupTitle is read only on first composition, so a new groupTitle while the dialog is shown
    // does not reset the field. A current name longer than maxLength keeps Rename disabled until
    // it is shortened.
    var groupName by remember { mutableStateOf(TextFieldValue(groupTitle)) }

    // Remembered so focus is requested once per dialog, not on each recomposition.
    val requester = remember { FocusRequester() }
    // Focus the text field as soon as the dialog is shown
    LaunchedEffect(requester) { requester.requestFocus() }

    // Blank or over-long text disables Rename. The unchanged title is still accepted, and the text
    // goes to onRename untrimmed.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            val enabled = groupName.text.isNotBlank() && groupName.text.length <= maxLength
            TextButton(
                onClick = { onRename(groupName.text) },
                enabled = enabled
            ) {
                Text(stringResource(Res.string.groups_rename_dialog_rename))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(Res.string.groups_rename_dialog_cancel)) }
        },
        title = { Text(stringResource(Res.string.groups_rename_dialog_title)) },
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
