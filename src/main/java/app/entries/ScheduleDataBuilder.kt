/*
 * Turns raw journal entries into the per-day ListGroup rows of ScheduleData. build makes a fresh
 * range from the earlier of today and the oldest entry through daysAfterFirst later, with one
 * group per day. buildGroups refills the items of an existing ScheduleData and keeps its days.
 * Both sort each day's entries by createdAt, give every day a MoveMode from the range edges and
 * load no preview for encrypted records. The span helpers feed ScheduleData's derived ranges and
 * need at least one group.
 */
package app.entries

import app.crypt.JournalEntry
import app.crypt.isEncryptedRecord
import app.flows.currentEpochDay
import app.flows.toEpochMillis
import app.sync2.WebPreviewLoader
import app.sync2.loadPreview
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus

private val daysAfterFirst = DatePeriod(10)

/**
 * ScheduleData's constructor uses these two extensions to derive its ranges, so both throw
 * NoSuchElementException when groups is empty.
 */
fun ScheduleState.ScheduleData.millisSpan(): LongRange = millisBounds(this)

fun ScheduleState.ScheduleData.yearSpan(): IntRange = yearBounds(this)

/**
 * Takes the minimum and the maximum separately, so the order of the groups does not matter; both
 * ends are header dates converted by toEpochMillis.
 */
private fun millisBounds(data: ScheduleState.ScheduleData): LongRange {
    // minOf throws on an empty list, so groups must be non-empty.
    val min = data.groups.minOf { toEpochMillis(it.header.date) }
    val max = data.groups.maxOf { toEpochMillis(it.header.date) }
    return LongRange(min, max)
}

/**
 * The same bounds in epoch days; buildGroups uses them to decide which days sit at an edge.
 */
private fun dayBounds(data: ScheduleState.ScheduleData): IntRange {
    val min = data.groups.minOf { it.header.epochDay }
    val max = data.groups.maxOf { it.header.epochDay }
    return IntRange(min, max)
}

/**
 * Adds the period by calendar arithmetic on a LocalDate, then converts the result back to an epoch
 * day.
 */
private fun lastShownDay(epochDay: Int): Int {
    return LocalDate.fromEpochDays(epochDay).plus(daysAfterFirst).toEpochDays().toInt()
}

/**
 * On a one-day range first equals last, and the first branch wins, giving OnlyDown.
 */
private fun classifyEdge(day: Int, bounds: IntRange): MoveMode =
    when (day) {
        // Example with bounds 100..110: day 100 gives OnlyDown, day 110 gives OnlyUp and day 105
        // gives Both.
        bounds.first -> MoveMode.OnlyDown
        bounds.last -> MoveMode.OnlyUp
        else -> MoveMode.Both
    }

/**
 * Calendar years of the earliest and latest headers; a range that crosses a new year gives two
 * years.
 */
private fun yearBounds(data: ScheduleState.ScheduleData): IntRange {
    val min = data.groups.minOf { it.header.date.year }
    val max = data.groups.maxOf { it.header.date.year }
    return IntRange(min, max)
}

suspend fun ScheduleState.ScheduleData.Companion.build(
    rawEntries: List<JournalEntry>,
    shortMode: Boolean,
    scheduledEntries: Set<String>,
    canEncrypt: Boolean,
    loader: WebPreviewLoader
): ScheduleState.ScheduleData {
    val result = ArrayList<ListGroup>()
    // Today is read once, so every comparison in this call uses the same day.
    val today = currentEpochDay()
    // With no entries the range starts today; an entry dated earlier extends it back to that day.
    val minDay = minOf(rawEntries.minOfOrNull {it.epochDay} ?: today, today)
    // Example: with today 200 and entries on days 190 and 205, minDay is 190. Entries dated after
    // maxDay get no group and are not shown.
    val maxDay = lastShownDay(minDay)
    val bounds = IntRange(minDay, maxDay)
    val entriesForDate = mutableMapOf<Int, ArrayList<JournalEntry>>()

    for (r in rawEntries) {
        // Each day's bucket keeps the input order; sorting happens per day in the loop.
        entriesForDate.getOrPut(r.epochDay) {ArrayList()}.add(r)
    }

    // Every day in the range gets a group, even with no entries, so each day has an edit item.
    for (i in minDay..maxDay) {


        // sortedBy is stable, so entries with the same createdAt keep their input order. A day
        // with no bucket gets an empty list.
        val entries = entriesForDate[i].orEmpty().sortedBy { it.createdAt }
        val date = LocalDate.fromEpochDays(i)
        // Every item of a day shares that day's move mode.
        val moveMode = classifyEdge(i, bounds)

        val items = entries.map { e ->
            val encrypted = e.isEncryptedRecord
            // Encrypted records get a null preview and loadPreview is not called for them. The
            // other previews load one after another as map runs.
            EditTextItem(
                epochDay = i,
                moveMode = moveMode,
                isDone = e.isDone,
                id = e.id,
                text = e.text,
                webPreview = if (encrypted) null else loadPreview(loader, e.webPreviewUrl),
                location = e.location,
                time = e.time,
                isEncrypted = encrypted,
            )
        }

        // Every group gets a fresh blank edit row with a newly generated id and the default Both
        // mode, whatever the day's edge.
        result.add(
            ListGroup(
                header = DateItem(date),
                items = items,
                editItem = EditTextItem(i)
            )
        )

    }

    // The flags not passed here, such as showDatePicker, editMode and deleteItem, take their
    // defaults.
    return ScheduleState.ScheduleData(
        groups = result,
        shortMode = shortMode,
        scheduledEntries = scheduledEntries,
        canEncrypt = canEncrypt,
    )
}

/**
 * Keeps prev's days, headers and flags; only the items and edit rows of existing groups change.
 */
suspend fun buildGroups(
    prev: ScheduleState.ScheduleData,
    rawEntries: List<JournalEntry>,
    loader: WebPreviewLoader
): ScheduleState.ScheduleData {
    // Edges come from the previous groups' range, and entries for days with no existing group are
    // ignored.
    val bounds = dayBounds(prev)

    // groupBy keeps the input order within each day before the stable sort by createdAt.
    val entriesByDay: Map<Int, List<JournalEntry>> =
        rawEntries
            .groupBy { it.epochDay }
            .mapValues { (_, list) -> list.sortedBy { it.createdAt } }

    // A separate copy lets groups be replaced by index while iterating the previous list.
    val updatedGroups = prev.groups.toMutableList()

    // Iterates the previous list by index so that every replacement lands in the matching slot of
    // updatedGroups.
    prev.groups.forEachIndexed { index, grp ->
        val i = grp.header.epochDay

        val entries = entriesByDay[i].orEmpty()

        // Nothing to render?
        if (entries.isEmpty() && grp.items.isEmpty()) return@forEachIndexed

        // The edit item is reset once its id belongs to an existing entry
        var editItem = grp.editItem
        // Once a saved entry carries the edit item's id, a fresh edit item replaces it so the
        // entry is not shown twice.
        val materialized = entries.map { e ->
            if (editItem.id == e.id) editItem = EditTextItem(i)
            // Uses the edges of prev's days, so the first existing day gets OnlyDown and the last
            // gets OnlyUp.
            val moveMode = classifyEdge(i, bounds)
            val encrypted = e.isEncryptedRecord
            // e.epochDay equals i here, because entries came from day i's bucket.
            EditTextItem(
                epochDay = e.epochDay,
                isDone = e.isDone,
                moveMode = moveMode,
                id = e.id,
                text = e.text,
                webPreview = if (encrypted) null else loadPreview(loader, e.webPreviewUrl),
                location = e.location,
                time = e.time,
                isEncrypted = encrypted,
            )
        }

        // Copying keeps the group's header; only items and edit item change.
        updatedGroups[index] = grp.copy(
            items = materialized,
            editItem = editItem,
        )
    }

    // copy runs the constructor again, so the derived ranges are recomputed; they keep their
    // values because the headers are unchanged.
    return prev.copy(
        groups = updatedGroups
    )
}
