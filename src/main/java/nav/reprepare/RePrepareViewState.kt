/*
 * Immutable snapshot of loading, agreement and continue-button state for rendering.
 */
package nav.reprepare

import app.popup.LoadingButtonModel

data class RePrepareViewState(
    val isLoading: Boolean,
    val isAgreementAccepted: Boolean,
    val rePrepareButtonModel: LoadingButtonModel
)
