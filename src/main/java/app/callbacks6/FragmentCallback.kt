/*
 * One object serves three callback roles, and each role casts the stored target to a different
 * type when it is invoked, so a target of the wrong type throws ClassCastException there. Refresh
 * reloads a notifications view model, cursor mapping records dropped events, and the event
 * listener hands the target to the host.
 */
package app.callbacks6

import android.database.Cursor
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.EventSource
import app.events.DroppedEvent
import app.ui.bind.BindingHost
import com.welteza.app.ui.notificationsFlow.NotificationsFragment
import kotlinx.coroutines.launch

// Shared callback: the type of target depends on which interface is invoked.
class FragmentCallback(private val target: Any) :
    EventStore.CursorMapper<Cursor, Any?>,
    EventSource.EventListener<BindingHost>,
    SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        val viewModel = (target as NotificationsFragment).viewModel
        // Loading runs in the view model's scope with the flags false and true.
        viewModel.launch { viewModel.loadAsync(false, true) }
    }

    override fun apply(cursor: Cursor): Any? {
        val store = target as EventStore
        // Reads from the cursor's current position onward; column 0 is the count and column 1 the
        // name. An empty cursor records nothing, and the result is always null.
        while (cursor.moveToNext()) {
            val count = cursor.getInt(0)
            val name = cursor.getString(1)
            store.recordDroppedEvent(count, DroppedEvent.Reason.MAX_RETRIES_REACHED, name)
        }
        return null
    }

    override fun invoke(host: BindingHost) {
        host.dispatch(target as BindingHost.BindingListener)
    }
}
