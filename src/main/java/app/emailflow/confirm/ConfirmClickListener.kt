/*
 * Click-listener form of ConfirmAction: it ignores the clicked view and starts the confirm flow
 * only when focusAndScroll returns true.
 */
package app.emailflow.confirm

import android.view.View
import com.welteza.app.ui.emailFlow.confirm.EmailConfirmFragment
import app.uicore.focusAndScroll
import kotlinx.coroutines.launch

class ConfirmClickListener(private val fragment: EmailConfirmFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        val viewModel = fragment.viewModel

        if (viewModel.focusAndScroll()) {
            viewModel.launch {
                WannaConfirmLambda(viewModel).invoke()
            }
        }
    }
}
