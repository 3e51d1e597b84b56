/*
 * Holds the login form's loading flag and derives the enter button's state from it.
 */
package solbeTor

import com.welteza.app.bet.R
import com.welteza.app.model.textWrapper.toTextWrapper
import app.popup.LoadingButtonModel
import app.form.validation.ValidatedInput2 as WrapInputModel2

class LoadingInputModels(fieldModels: List<WrapInputModel2>) : InputModels(fieldModels) {

    override var loading: Boolean = false

    /**
     * While loading, the button is disabled, unclickable and shows progress; otherwise the
     * reverse.
     */
    override fun getInputState(): LoadingButtonModel =
        LoadingButtonModel(
            enabled = !loading,
            isLoading = loading,
            textWrapper = R.string.enter.toTextWrapper(),
            viewClickable = !loading
        )
}
