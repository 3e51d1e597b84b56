/*
 * Adapts one target object to three callback interfaces. The type target must have depends on
 * which callback fires, and a wrong type throws ClassCastException at the cast.
 */
package app.listeners2

import android.net.Uri
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.burgermenu.RefreshAllCoroutine
import com.google.android.gms.tasks.Task
import com.welteza.app.ui.mainFlow.mainWithBurgerMenu.MainWithBurgerMenuActivity
import coroutines.CoroutineBuilders
import dynamiclinks.PendingLinkData
import playback.EventSource
import playback.PlayerState
import tasks.TaskCompleteListener

class BoundListener(val target: Any) : EventSource.ValueListener, SwipeRefreshLayout.OnRefreshListener, TaskCompleteListener {
    override fun onRefresh() {
        // Here target must be a MainWithBurgerMenuActivity, whose view model both receives the
        // launch and is given to RefreshAllCoroutine.
        val viewModel = (target as MainWithBurgerMenuActivity).viewModel
        CoroutineBuilders.launch(viewModel, null, 0, RefreshAllCoroutine(viewModel, null), 3)
    }

    override fun notifyPlayerEvents(listener: Any?, flags: PlayerState) {
        (listener as com.google.android.exoplayer2.w_2.c_2).onEvents(
            (target as com.google.android.exoplayer2.k_2).f,
            com.google.android.exoplayer2.w_2.b_2(flags)
        )
    }

    /**
     * Calls the target function once per completed task: with the parsed link Uri when task.q() is
     * true and link data is present, and with null otherwise.
     */
    override fun onComplete(task: Task) {
        (target as ((Uri?) -> Unit)).invoke(
            if (task.q()) {
                (task.m() as PendingLinkData?)?.linkData?.b?.let { Uri.parse(it) }
            } else null
        )
    }
}
