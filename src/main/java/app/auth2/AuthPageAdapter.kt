/*
 * Builds the auth page view state from one loading flag: while loading, the login button shows
 * progress and is neither enabled nor clickable.
 */
package app.auth2

import app.form.validation.ValidatedInput2
import app.popup.LoadingButtonModel
import com.welteza.app.bet.R
import com.welteza.app.model.textWrapper.toTextWrapper

class AuthPageAdapter(
    inputModels: List<ValidatedInput2>,
): AuthPageAdapterBase(inputModels) {

    /**
     * Read only when createViewState runs, so a change shows after the next view state is built.
     */
    var isLoading = false

    override fun createViewState(): AuthPageViewStateModel {
        return AuthPageViewStateModel(
            isLoading = isLoading,
            loginButtonModel = LoadingButtonModel(
                isLoading = isLoading,
                textWrapper = toTextWrapper(R.string.enter_2),
                enabled = isLoading.not(),
                viewClickable = isLoading.not(),
            )
        )
    }
}
