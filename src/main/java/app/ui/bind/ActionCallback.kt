/*
 * One callback object acts as an event listener, a pull-to-refresh handler or a scope callback,
 * depending on which interface method is called. kind picks the screen to refresh, and each role
 * casts target to a different type. The target passed in must therefore match the role the
 * instance is registered for.
 */
package app.ui.bind

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import sytaLio.SytaLioFragment
import sytaLio.SytaLioViewModel
import referral.myreferrals.MyReferralsFragment
import referral.myreferrals.MyReferralsViewModel
import java.util.concurrent.atomic.AtomicReference
import listeners.EventSource

class ActionCallback(
    private val kind: Int,
    private val target: Any,
) :
    EventSource.EventListener,
    SwipeRefreshLayout.OnRefreshListener,
    io.sentry.z1_2 {

    /**
     * The listener must be an AdminReport, or the cast throws a ClassCastException.
     */
    override fun onEvent(listener: Any) {
        (listener as AdminReport).handleEvent()
    }

    // kind selects which screen's pull-to-refresh is handled
    override fun onRefresh() {  // SwipeRefreshLayout
        when (kind) {
            // For the SytaLio screen, the repository's refresh result becomes the loading state.
            1 -> {
                val fragment = target as SytaLioFragment
                val viewModel = fragment.viewModelLazy.value as SytaLioViewModel
                val driveRepository = viewModel.driveRepository
                val loading = driveRepository.refresh()
                // postValue lets this run off the main thread.
                viewModel.loadingLiveData.postValue(loading)
            }
            else -> {
                val fragment = target as MyReferralsFragment
                val viewModel = fragment.viewModelLazy.value as MyReferralsViewModel
                viewModel.loadingLiveData.postValue(true)
                viewModel.loadReferrals(ignoreLastContent = false)
            }
        }
    }

    override fun d(scope: io.sentry.y1_2) { // Sentry
        // In this role target must be an AtomicReference, which receives the scope's d value.
        val target: AtomicReference<Any?> = target as AtomicReference<Any?>
        target.set(scope.d)
    }
}
