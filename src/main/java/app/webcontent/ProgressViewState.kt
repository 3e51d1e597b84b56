/*
 * Progress bar state derived by WgViewModel from load progress and view state.
 */
package app.webcontent

class ProgressViewState(
    val percent: Int,
    val visible: Boolean,
    val indeterminate: Boolean
)
