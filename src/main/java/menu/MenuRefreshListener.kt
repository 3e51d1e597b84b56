/*
 * Swipe-to-refresh listener for the menu screen. Each pull launches RefreshAllCoroutine in the
 * fragment's view model, which serves as the coroutine scope.
 */
package menu

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.burgermenu.RefreshAllCoroutine
import com.welteza.app.ui.menuFlow.MenuFragment
import kotlinx.coroutines.launch

class MenuRefreshListener(
    private val fragment: MenuFragment
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        val viewModel = fragment.viewModel
        viewModel.launch(block = RefreshAllCoroutine(viewModel))
    }
}
