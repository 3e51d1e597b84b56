/*
 * Screen snapshot for the step: overall loading flag plus the continue button model.
 */
package app.melvebex

import app.popup.LoadingButtonModel

data class RecoveryNewStep3ViewStateModel(
    val isLoading: Boolean,
    val readyButtonModel: LoadingButtonModel,
)
