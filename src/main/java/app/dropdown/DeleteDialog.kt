/*
 * Shows a confirmation dialog before a deletion and names the item by a shortened form of its
 * text. The delete button only calls onDelete. Removing the dialog is left to the caller, which
 * stops composing it.
 */
@file:JvmName("DeleteDialogKt")

package app.dropdown

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.flows.truncate
import app.resources.strings.Res
import app.resources.strings.delete_dialog_cancel
import app.resources.strings.delete_dialog_delete
import app.resources.strings.delete_dialog_text
import app.resources.strings.delete_dialog_title
import org.jetbrains.compose.resources.stringResource

/**
 * Asks to confirm a deletion. The text is the prompt, a space, [text] truncated to 20, then "? ".
 */
@Composable
fun showDeleteDialog(text: String, onDismiss: () -> Unit, onDelete: () -> Unit) {
    // onDismissRequest fires on back or on an outside tap and shares the cancel button's path.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDelete) { Text(stringResource(Res.string.delete_dialog_delete)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(Res.string.delete_dialog_cancel)) } },
        title = { Text(stringResource(Res.string.delete_dialog_title)) },
        text = { Text(stringResource(Res.string.delete_dialog_text) + " " + truncate(text, 20) + "? ") },
    )
}
