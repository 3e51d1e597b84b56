/*
 * Mutable refresh state for the processing screen: the view model sets the countdown and loading
 * flag, and the button and text getters rebuild their values from them on every read.
 */
package app.verification.processing

import android.app.Application
import app.popup.LoadingButtonModel
import app.util.AndroidUtils
import com.welteza.app.bet.R
import com.welteza.app.model.textWrapper.toTextWrapper

class RefreshState(application: Application) : ProcessingState {
    var secondsLeft: Int = 15
    /**
     * True while a status load runs; the button then shows loading and ignores clicks.
     */
    var canRefresh: Boolean = false

    private val refreshingAfterTemplate =
        AndroidUtils.getStringOrEmpty(application, R.string.identification_pro_processing_refreshing_after)

    override val button: LoadingButtonModel
        get() = LoadingButtonModel(
            isLoading = canRefresh,
            textWrapper = R.string.identification_pro_processing_button.toTextWrapper(),
            viewClickable = !canRefresh
        )

    override val text: String
        get() {
            return if (secondsLeft <= 0) {
                ""
            } else {
                refreshingAfterTemplate
                    .replace("[SECONDS]", secondsLeft.toString())
            }
        }
}
