/*
 * Snapshot built by buildState: the overall loading flag and both button models.
 */
package app.checkcode

import app.popup.LoadingButtonModel

data class CheckCodeViewStateModel(
    val isLoading: Boolean,
    val repeatButtonModel: LoadingButtonModel,
    val continueButtonModel: LoadingButtonModel,
)
