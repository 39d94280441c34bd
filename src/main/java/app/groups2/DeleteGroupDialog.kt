/*
 * An AlertDialog for confirming a group deletion, titled with a resource string followed by the
 * quoted group name. Confirm and Cancel only call the callbacks; the dialog stays on screen for as
 * long as the caller keeps it in the composition.
 */
package app.groups2

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.resources.strings.Res
import app.resources.strings.groups_delete_dialog_cancel
import app.resources.strings.groups_delete_dialog_delete
import app.resources.strings.groups_delete_dialog_description
import app.resources.strings.groups_delete_dialog_title
import org.jetbrains.compose.resources.stringResource

/**
 * Asks to confirm deleting a group that still has entries.
 * @param groupTitle name of the group, shown in the title.
 * @param onDismiss Callback when the dialog is dismissed or cancelled.
 * @param onDelete Callback when the deletion is confirmed.
 */
@Composable
fun DeleteGroupDialog(
    groupTitle: String,
    onDismiss: () -> Unit,
    onDelete: () -> Unit
) {
    // Cancel, a tap outside and back all call onDismiss, so the caller handles them alike.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDelete) { Text(stringResource(Res.string.groups_delete_dialog_delete)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(Res.string.groups_delete_dialog_cancel)) }
        },
        title = { Text("${stringResource(Res.string.groups_delete_dialog_title)} \"$groupTitle\"") },
        text = { Text(stringResource(Res.string.groups_delete_dialog_description)) }
    )
}
