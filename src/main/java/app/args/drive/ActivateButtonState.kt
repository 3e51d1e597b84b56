/*
 * Immutable holder of the activate button's message resource, flags and button model.
 */
package app.args.drive

import app.popup.LoadingButtonModel

class ActivateButtonState(
    val messageResId: Int?,
    val isEnabled: Boolean,
    val activateButtonModel: LoadingButtonModel,
    val isVisible: Boolean,
    val isLoading: Boolean,
)
