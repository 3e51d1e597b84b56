/*
 * Immutable snapshot rendered by the step-one screen: description text and send button.
 */
package confirmphone.step1

import app.popup.LoadingButtonModel
import com.welteza.app.model.textWrapper.TextWrapper

data class ConfirmPhoneStep1ViewState(
    val descriptionText: TextWrapper,
    val buttonModel: LoadingButtonModel,
)
