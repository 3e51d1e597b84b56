package app.auth2

import app.popup.LoadingButtonModel

/**
 * Both isLoading fields come from the same adapter flag.
 */
data class AuthPageViewStateModel(
    val isLoading: Boolean,
    val loginButtonModel: LoadingButtonModel,
)
