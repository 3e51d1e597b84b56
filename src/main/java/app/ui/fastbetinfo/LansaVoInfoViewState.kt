/*
 * Immutable snapshot of the dialog's stake text, action label resource and button visibility.
 */
package app.ui.fastbetinfo

data class LansaVoInfoViewState(
    val defaultStakeText: String,
    val actionButtonTextResId: Int,
    val cancelButtonIsVisible: Boolean,
    val defaultStakeButtonIsVisible: Boolean,
)
