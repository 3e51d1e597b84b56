/*
 * Click handler that reloads the line fragment and ignores the clicked view.
 */
package app.filter

import android.view.View
import com.welteza.app.ui.lineFlow.LineFragment

class LineRefreshClick(private val fragment: LineFragment) : (View) -> Unit {

    override operator fun invoke(view: View) {
        fragment.reload()
    }

}
