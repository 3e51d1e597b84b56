/*
 * Routes navigation actions for the email-confirm screen to the shared handler under code 4102,
 * passing a block that relaunches SendCodeLambda in the view model's scope.
 */
package app.emailflow.confirm

import app.error3.NavAction
import app.error3.NavActionHandler
import app.error3.handleNavAction
import com.welteza.app.ui.emailFlow.confirm.EmailConfirmFragment
import kotlinx.coroutines.launch

class ActionHandler(private val fragment: EmailConfirmFragment) : NavActionHandler {

    override fun onNavAction(action: NavAction) = handleNavAction(action, 4102, fragment) {
        val viewModel = fragment.viewModel
        viewModel.launch { SendCodeLambda(viewModel).invoke() }
    }
}
