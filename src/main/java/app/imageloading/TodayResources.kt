/*
 * Resource ids for the launcher shortcut's icon and label, from the app's R class.
 */
package app.imageloading

import ru.lorvaria.dailyplanner.R

/** The launcher shortcut's icon. */
object TodayIcons {
    val icon: Int = R.drawable.ic_today
}

/** The launcher shortcut's label. */
object TodayStrings {
    val label: Int = R.string.today_entry
}
