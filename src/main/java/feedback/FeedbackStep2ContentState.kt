/*
 * Concrete feedback form state whose mutable sending flag drives the send button's loading and
 * clickable look.
 */
package feedback

import app.form.validation.ValidatedInput2
import app.popup.LoadingButtonModel
import com.welteza.app.bet.R
import com.welteza.app.model.textWrapper.toTextWrapper

class FeedbackStep2ContentState(inputModels: List<ValidatedInput2>) : FeedbackStep2BaseState(inputModels) {

    var sending: Boolean = false

    override fun createState(): LoadingButtonModel {
        // The button is loading exactly when it is not clickable, for example sending=true gives
        // isLoading=true and viewClickable=false.
        return LoadingButtonModel(
            isLoading = sending,
            textWrapper = R.string.send.toTextWrapper(),
            viewClickable = sending.not()
        )
    }

    override fun isSending(): Boolean {
        return sending
    }
}
