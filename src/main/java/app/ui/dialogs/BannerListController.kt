/*
 * Binds a vertical recycler of banner items to a FlexibleItemAdapter and handles banner taps and
 * reloads. The adapter gets this controller as its listener, so a tap reaches showBanner.
 * showBanner reports the click through the view model, then posts any navigation command built
 * from the banner link.
 */
package app.ui.dialogs

import androidx.recyclerview.widget.LinearLayoutManager
import adapter.FlexibleItemAdapter
import app.analytics2.ClickBannerEvent
import callbacks2.BannerListener
import com.welteza.app.model.Banner
import app.stake.view.LinkNavigator
import app.stake.view.Reloadable
import app.ui.balance.BannersViewModel
import com.welteza.app.uiCore.CustomRecyclerView
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.uicore.BaseFragment
import app.util.disableOverScrollBelowApi31

class BannerListController(
    val fragment: BaseFragment<*>,
    val viewModel: BannersViewModel,
    private val recyclerView: CustomRecyclerView,
) : BannerListener, Reloadable {

    /**
     * Exposed so an observer can push new item lists into it.
     */
    val adapter = FlexibleItemAdapter(this)

    init {
        recyclerView.layoutManager = WrappedLinearLayoutManager(
            recyclerView.context,
            orientation = LinearLayoutManager.VERTICAL
        )
        recyclerView.adapter = adapter
        recyclerView.disableOverScrollBelowApi31()
    }

    override fun showBanner(banner: Banner) {
        val ctx = fragment.activity
        val cmd = LinkNavigator.toNavCmd(banner.link, ctx)
        // The click is reported even when the link gives no navigation command
        viewModel.appReport.onReportReady(
            ClickBannerEvent(
                banner = banner,
                screen = viewModel.screen,
            )
        )
        cmd?.let { viewModel.postNavCommand(it) }
    }

    override fun reload() {
        // Scrolls to the top only when the count differs from 0; with no adapter the count is
        // null, so the scroll still runs.
        recyclerView.takeIf {
            it.adapter?.itemCount != 0
        }?.scrollToPosition(0)
    }
}
