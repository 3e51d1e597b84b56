package refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welteza.app.ui.mainFlow.mainWithBurgerMenu.MainWithBurgerMenuActivity

/**
 * The burger menu's pull-to-refresh: reloads the user and the balance, as the balance header does.
 */
class PrepareRefreshListener(
    private val activity: MainWithBurgerMenuActivity
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        activity.onBalanceRefresh()
    }
}
