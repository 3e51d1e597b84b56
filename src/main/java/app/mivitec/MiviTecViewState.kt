/*
 * Holds the immutable UI state for the bet success dialog, with three label and value rows.
 */
package app.mivitec

data class MiviTecViewState(
    val line1: Line,
    val line2: Line,
    val line3: Line,
    val closeButtonText: String,
    val isEnabledNotifications: Boolean,
    val isVisibleNotificationsContent: Boolean,
) {
    data class Line(
        val label: String,
        val value: String,
    )
}
