/*
 * Dispatches navigation actions for the bonus info fragment: id 4100 launches a refresh in the
 * view model's coroutine scope, action lists are dispatched item by item through this same method,
 * and nav commands run against the fragment; other actions are ignored.
 */
package app.bonusinfo2

import app.error3.NavAction
import app.error3.NavActionHandler
import com.welteza.app.ui.bonusInfoFlow.BonusInfoFragment
import kotlinx.coroutines.launch

class BonusInfoActionHandler(
    private val fragment: BonusInfoFragment
) : NavActionHandler {
    override fun onNavAction(action: NavAction): Unit = when (action) {
        is NavAction.ById -> {
            when (action.id) {
                4100 -> {
                    fragment.viewModel.launch {
                        fragment.viewModel.wannaRefresh()
                    }
                }
                else -> { /*do nothing*/
                }
            }
            Unit
        }

        is NavAction.ActionList -> action.list.forEach { onNavAction(it) }

        is NavAction.ByNavCmd<*> -> { action.navCmd.execute(fragment); Unit }

        else -> { /*do nothing*/
        }
    }
}
