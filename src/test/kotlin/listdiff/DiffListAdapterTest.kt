/*
 * Checks how DiffListAdapter reports list updates to RecyclerView observers. Each adapter gets one
 * observer that records every insert, remove, change and move as a short string in events, and
 * every change payload in payloads. The tests then compare these exact notifications. The first
 * test covers updates applied at once (a first list and null); the second covers a diffed update
 * that carries a payload.
 */
package listdiff

import adapter.FlexibleItem
import adapter.FlexibleViewHolder
import adapter.className
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class DiffListAdapterTest {

    /**
     * Rows are the same item when their ids match and have the same content when their texts
     * match, so a row with the same id but new text is reported as a change. No views are bound,
     * so the layout and view holder are never used.
     */
    private class Row(val id: Int, val text: String) : FlexibleItem() {
        override fun isSameItem(otherItem: FlexibleItem) = otherItem is Row && otherItem.id == id
        override fun isContentSame(otherItem: FlexibleItem) = otherItem is Row && otherItem.text == text
        override fun getLayoutRes(): Int = 0
        override fun createViewHolder(view: View): FlexibleViewHolder<*> = error("not inflated here")
    }

    /**
     * Shared by both tests. Each JUnit test runs on a new instance, so these lists start empty.
     */
    private val events = mutableListOf<String>()
    private val payloads = mutableListOf<Any?>()

    private fun adapter() = DiffListAdapter(null).apply {
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { events += "insert $positionStart $itemCount" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { events += "remove $positionStart $itemCount" }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                events += "change $positionStart $itemCount"
                payloads += payload
            }
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) { events += "move $fromPosition $toPosition" }
        })
    }

    @Test
    fun firstListAndNullAreAppliedAtOnce() {
        val adapter = adapter()
        var commits = 0
        // The first list and null are both applied synchronously: itemCount updates at once, each
        // produces one insert or remove covering the whole range, and each commit callback runs.
        adapter.submitList(listOf(Row(1, "a"), Row(2, "b")), Runnable { commits++ })
        assertEquals(2, adapter.itemCount)
        adapter.submitList(null, Runnable { commits++ })
        assertEquals(0, adapter.itemCount)
        assertEquals(listOf("insert 0 2", "remove 0 2"), events)
        assertEquals(2, commits)
    }

    @Test
    fun changedListIsDiffedWithTheItemPayload() {
        val adapter = adapter()
        adapter.submitList(listOf(Row(1, "a"), Row(2, "b")), null)
        events.clear()
        var committed = false
        val changed = Row(2, "B")
        // Compared with the old list, row 1 is unchanged, row 2 keeps its id but changes its text,
        // and row 3 is new. This gives one change at position 1 and one insert at position 2.
        adapter.submitList(listOf(Row(1, "a"), changed, Row(3, "c")), Runnable { committed = true })
        // This commit does not happen immediately, so the loop idles the main looper and sleeps 20
        // ms until the callback runs, for up to 500 rounds.
        repeat(500) {
            if (!committed) {
                shadowOf(Looper.getMainLooper()).idle()
                if (!committed) Thread.sleep(20)
            }
        }
        assertTrue(committed)
        assertEquals(3, adapter.itemCount)
        // Compared as a set because the test does not fix the order of the change and insert
        // notifications.
        assertEquals(setOf("change 1 1", "insert 2 1"), events.toSet())
        // The single payload is a map keyed by the changed item's className, and its value is the
        // new item.
        val payload = payloads.single() as Map<*, *>
        assertEquals(changed, payload[changed.className()])
    }
}
