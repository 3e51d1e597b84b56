/*
 * Holds the warning button's mutable state. The view model flips isLoading, and getState builds a
 * new LoadingButtonModel with the fixed button text, clickable only while not loading.
 */
package verification2

import app.popup.LoadingButtonModel
import com.welteza.app.bet.R
import com.welteza.app.model.textWrapper.toTextWrapper

class VerificationWarningStateImpl : VerificationWarningStateProvider {

    var isLoading = false

    override fun getState(): LoadingButtonModel {
        return LoadingButtonModel(
            isLoading = isLoading, textWrapper = R.string.verification_warning_button.toTextWrapper(),
            viewClickable = !isLoading
        )
    }
}
