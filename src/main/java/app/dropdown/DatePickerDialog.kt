/*
 * Shows a Material 3 date picker dialog whose years and selectable days come from a schedule
 * state, and reports the chosen day as an Instant. The selectable-dates rule and the picker state
 * are remembered across recompositions. The confirm button reads the picker's selected millis only
 * at click time.
 */
@file:JvmName("DatePickerDialogKt")
@file:OptIn(ExperimentalMaterial3Api::class)

package app.dropdown

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.entries.ScheduleState
import app.flows.now
import app.resources.strings.Res
import app.resources.strings.date_picker_cancel
import app.resources.strings.date_picker_select
import kotlinx.datetime.Instant
import org.jetbrains.compose.resources.stringResource

/**
 * Shows a date picker limited to the state's range and reports the choice through onSelect.
 * Both the dismiss button and dialog dismissal call onDismiss.
 */
@Composable
fun showDatePickerDialog(state: ScheduleState.ScheduleData, onDismiss: () -> Unit, onSelect: (Instant) -> Unit) {
    // Remembered selectable-dates rule, recreated when the state changes
    val selectableDates = remember(state) { StateSelectableDates(state) }
    // The year range limits which years the picker offers, while selectableDates filters single
    // days within them. A date is pickable only when both allow it.
    val datePickerState = rememberDatePickerState(yearRange = state.yearRange, selectableDates = selectableDates)
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            // Passes the picked date, or the current time when nothing is picked
            TextButton(onClick = {
                onSelect(datePickerState.selectedDateMillis?.let { Instant.fromEpochMilliseconds(it) } ?: now())
            }) { Text(stringResource(Res.string.date_picker_select)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(Res.string.date_picker_cancel)) } },
    ) {
        DatePicker(datePickerState)
    }
}

/** Only dates inside the state's range can be selected; both bounds are inclusive. */
internal class StateSelectableDates(private val state: ScheduleState.ScheduleData) : SelectableDates {
    /**
     * The picker passes the day as UTC millis. A day passes when that value lies in the range: a
     * range from 1000 to 2000 accepts 1000 and 2000 but rejects 2001.
     */
    override fun isSelectableDate(utcTimeMillis: Long): Boolean = utcTimeMillis in state.dateMillisRange
}
