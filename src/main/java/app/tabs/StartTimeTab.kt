/*
 * Pager tab that shows a timer fragment and passes startTime to it under the "start_time" argument
 * key. Its item id is 9_730 plus the index, so tabs with different indexes get different ids.
 */
package app.tabs

import adapter.FlexiblePageItem
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.mivotia.JalbeLiaTimerFragment

class StartTimeTab(
    index: Int,
    private val startTime: Long,
) : FlexiblePageItem() {

    private val delayMillis = (9_730L + index)

    override fun getItemId(): Long {
        return delayMillis
    }

    override fun getFragment(): Fragment {
        return JalbeLiaTimerFragment().apply {
            arguments = Bundle().apply {
                putLong("start_time", startTime)
            }
        }
    }
}
