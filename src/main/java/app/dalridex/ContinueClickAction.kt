/*
 * Click handler for the continue action that starts form submission through WannaNextCoroutine
 * unless a request is already loading.
 */
package app.dalridex

import android.view.View
import com.welteza.app.ui.identificationFlow.dalriDex.DalriDexIdentFragment
import kotlinx.coroutines.launch

class ContinueClickAction(
    private val fragment: DalriDexIdentFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.viewModel.run {
            if (inputState.isLoading) {
                return@run
            }
            // Submission is launched only when focusAndScroll() returns true; a false result
            // leaves the click with no further effect.
            if (focusAndScroll()) {
                launch {
                    WannaNextCoroutine(this@run)()
                }
            }
        }
    }
}
