/*
 * Turns an ErrorViewState into a pager page: each getFragment call builds a new
 * InnerHeaderTabErrorFragment carrying the state as a serializable argument under
 * "errorViewState".
 */
package app.innerheader.items

import android.os.Bundle
import androidx.fragment.app.Fragment
import adapter.FlexiblePageItem
import app.error3.ErrorViewState
import app.innerheader.InnerHeaderTabErrorFragment

class ErrorViewStatePageItem(val errorViewState: ErrorViewState) : FlexiblePageItem() {

    /**
     * Every instance reports the same id, -1010, whatever state it holds.
     */
    override fun getItemId(): Long =
        id

    companion object {
        private val id: Long = -1010
    }

    override fun getFragment(): Fragment {
        val fragment = InnerHeaderTabErrorFragment()
        val bundle = Bundle()
        bundle.putSerializable("errorViewState", errorViewState)
        fragment.arguments = bundle
        return fragment
    }
}
