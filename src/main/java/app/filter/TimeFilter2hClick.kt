/*
 * Click handler that sets the line view model's time filter to FOR_2H and ignores the view.
 */
package app.filter

import android.view.View
import com.welteza.app.model.TimeFilter
import com.welteza.app.ui.lineFlow.LineFragment

class TimeFilter2hClick(private val fragment: LineFragment) : (View) -> Unit {

    override operator fun invoke(view: View) {
        fragment.viewModel.setTimeFilter(TimeFilter.FOR_2H)
    }
}
