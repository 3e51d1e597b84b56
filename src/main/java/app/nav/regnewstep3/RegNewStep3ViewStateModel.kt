/*
 * Immutable view state made of a loading flag and the continue button's model.
 */
package app.nav.regnewstep3

import app.popup.LoadingButtonModel

data class RegNewStep3ViewStateModel(
    val isLoading: Boolean,
    val continueButtonModel: LoadingButtonModel
)
