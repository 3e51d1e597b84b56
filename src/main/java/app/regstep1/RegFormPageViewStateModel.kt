/*
 * Snapshot of the registration page's loading, promo, agreement and button state.
 */
package app.regstep1

import app.popup.LoadingButtonModel

data class RegFormPageViewStateModel(
    val isLoading: Boolean,
    val promoCodeIsEnabled: Boolean,
    val isAgreementAccepted: Boolean,
    val registerButtonModel: LoadingButtonModel,
)
