/*
 * Form state carrying a loading flag that createViewState turns into a fresh screen model on every
 * call. The continue button is derived from that flag alone.
 */
package app.melvebex

import com.welteza.app.bet.R
import app.form.validation.ValidatedInput2
import com.welteza.app.model.textWrapper.toTextWrapper
import app.popup.LoadingButtonModel

class ViewStateSource(
    inputModels: List<ValidatedInput2>
) : ViewStateSourceBase(inputModels) {

    var loading: Boolean = false

    override fun createViewState(): RecoveryNewStep3ViewStateModel {
        fun getReadyButtonModel(): LoadingButtonModel {
            val buttonLoading = loading

            val buttonTextWrapper = R.string.continue_2.toTextWrapper()

            // The button is enabled and clickable only while not loading: loading=true gives
            // enabled=false, viewClickable=false and isLoading=true.
            val enableStateForViewClick = buttonLoading.not()

            return LoadingButtonModel(
                enabled = enableStateForViewClick,
                isLoading = buttonLoading,
                textWrapper = buttonTextWrapper,
                viewClickable = enableStateForViewClick,
            )
        }

        return RecoveryNewStep3ViewStateModel(
            readyButtonModel = getReadyButtonModel(),
            isLoading = loading,
        )
    }
}
