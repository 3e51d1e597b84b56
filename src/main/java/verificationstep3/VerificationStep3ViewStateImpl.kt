/*
 * Mutable step 3 state whose pages start from the stored verification order; the send listener
 * changes sending, and the view model posts the whole object.
 */
package verificationstep3

import app.livechat2.VerificationStorage
import app.popup.LoadingButtonModel
import com.welteza.app.bet.R
import com.welteza.app.model.VerificationOrder
import com.welteza.app.model.textWrapper.toTextWrapper
import java.io.File

class VerificationStep3ViewStateImpl(
    private val verificationStorage: VerificationStorage
) : VerificationStep3ViewState {

    var sending = false

    override var page1: File?
    override var page2: File?

    init {
        val order = verificationStorage.getVerificationOrder()
        page1 = order.page1
        page2 = order.page2
    }

    /**
     * The model is rebuilt on every read. While sending, it shows loading and takes no taps.
     */
    override val submitButton: LoadingButtonModel
        get() = LoadingButtonModel(
            isLoading = sending,
            textWrapper = R.string.send.toTextWrapper(),
            viewClickable = !sending,
        )

    override val isSending: Boolean
        get() = sending

    /**
     * Each call reads the stored order again, so every field except the two pages comes from
     * storage; nothing is written back to storage here.
     */
    fun buildOrder(): VerificationOrder =
        verificationStorage.getVerificationOrder().copy(page1 = page1, page2 = page2)
}
