/*
 * Builds step-one view states from the phone shown in the description and a loading flag that the
 * view model sets. Each call returns a fresh snapshot, and while loading is true the send button
 * is disabled, not clickable and shows progress.
 */
package confirmphone.step1

import app.popup.LoadingButtonModel
import com.welteza.app.bet.R
import com.welteza.app.model.textWrapper.ResText
import com.welteza.app.model.textWrapper.toTextWrapper

class ConfirmPhoneStep1ViewStateFactory(private val uiPhone: String) {

    var loading: Boolean = false

    fun buildViewState(): ConfirmPhoneStep1ViewState {
        return ConfirmPhoneStep1ViewState(
            descriptionText = ResText(R.string.confirm_phone_description, listOf(uiPhone)),
            buttonModel = LoadingButtonModel(
                enabled = !loading,
                isLoading = loading,
                textWrapper = R.string.send_sms.toTextWrapper(),
                viewClickable = !loading,
            ),
        )
    }
}
