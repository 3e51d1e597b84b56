/*
 * Binds one target object to several callbacks; each method casts target to the type it needs, so
 * the required type depends on which callback is used.
 */
package app.listeners2

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import collections.EmptyLists
import com.welteza.app.ui.brireMexFlow.BrireMexFragment
import components.ComponentContainer
import components.ComponentRegistrar
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.ListenerSet
import support.SupportCallback

class BoundMatchesListener(val target: Any) : ListenerSet.Event<Any>, SupportCallback, SwipeRefreshLayout.OnRefreshListener, ComponentRegistrar {
    override fun onRefresh() {
        target.let {
            (target as BrireMexFragment).matchesViewModel.run {
                // A refresh first collapses every expanded championship.
                expandedChampionships.value = EmptyLists.EMPTY
                refreshRequested = mainRepository.shouldRefresh()
                // isLoading follows the repository's shouldRefresh decision; postValue lets this
                // update be made off the main thread.
                isLoading.postValue(refreshRequested)
                getLogger().logWithTag("refresh flag = $refreshRequested", "MAIN_DEBUG_TAG")
            }
        }
    }

    override fun create(container: ComponentContainer): Any {
        // The target itself is returned as the component, unchanged.
        return target
    }

    override fun invoke(listener: Any) {
        (target as PlaybackSnapshot).let {
            (listener as Player.Listener).onPlaybackSuppressionReasonChanged(it.playbackSuppressionReason)
        }
    }
}
