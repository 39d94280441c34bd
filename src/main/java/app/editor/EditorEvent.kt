package app.editor

/** One-off events from the editor's view model to its screen. */
sealed interface EditorEvent {
    /** Only one instance exists; the screen hides the keyboard and leaves. */
    data object Close : EditorEvent
}
