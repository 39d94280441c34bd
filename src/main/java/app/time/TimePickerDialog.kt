/*
 * Wraps the Material 3 TimePicker in an AlertDialog; the file-wide opt-in covers the experimental
 * picker API for every use here.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.time

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composable
import app.resources.strings.Res
import app.resources.strings.time_picker_cancel
import app.resources.strings.time_picker_ok
import app.resources.strings.time_picker_title
import org.jetbrains.compose.resources.stringResource

/** Picks a time of day; OK reports the picked hour and minute. */
@Composable
fun TimePickerDialog(state: TimePickerState, onDismiss: () -> Unit, onConfirm: (Time) -> Unit) {
    // OK only reports Time(state.hour, state.minute), with hour from 0 to 23, and does not close
    // the dialog, so the caller must hide it. Cancel, back and outside taps all call onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = { onConfirm(Time(state.hour, state.minute)) }) { Text(stringResource(Res.string.time_picker_ok)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(Res.string.time_picker_cancel)) } },
        title = { Text(stringResource(Res.string.time_picker_title)) },
        text = { TimePicker(state) },
    )
}
