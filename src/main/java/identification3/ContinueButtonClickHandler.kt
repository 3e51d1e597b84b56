/*
 * Continue-button callback that starts the identification submit only when the form is not loading
 * and the view model's focusAndScroll check returns true. The submit, wannaContinue, runs as a
 * coroutine launched on the view model.
 */
package identification3

import android.view.View
import com.welteza.app.ui.identificationFlow.ixberixFull.IxberixFullIdentFragment
import kotlinx.coroutines.launch

class ContinueButtonClickHandler(
    private val fragment: IxberixFullIdentFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        val viewModel = fragment.viewModel
        val isLoading = viewModel.formState.isLoading
        if (!isLoading && viewModel.focusAndScroll()) {
            viewModel.launch {
                viewModel.wannaContinue()
            }
        }
    }

}
