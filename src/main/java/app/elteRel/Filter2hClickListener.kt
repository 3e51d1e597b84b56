/*
 * On click, asks the fragment's view model to toggle the 2-hour time filter.
 */
package app.elteRel

import android.view.View
import com.welteza.app.model.TimeFilter

class Filter2hClickListener(private val fragment: ElteRelFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.selectTimeFilter(TimeFilter.FOR_2H)
    }
}
