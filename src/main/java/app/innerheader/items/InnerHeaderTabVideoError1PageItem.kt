/*
 * Page for a video error: getFragment wraps the ErrorViewState in a new VideoErrorFragment under
 * "InnerHeaderTabVideoError1Fragment_errorViewState".
 */
package app.innerheader.items

import android.os.Bundle
import androidx.fragment.app.Fragment
import adapter.FlexiblePageItem
import app.error3.ErrorViewState
import app.innerheader.VideoErrorFragment

class InnerHeaderTabVideoError1PageItem(val errorViewState: ErrorViewState) :
    FlexiblePageItem() {

    /**
     * The id is the constant -1111 for every instance, independent of the error state it holds.
     */
    override fun getItemId(): Long =
        id

    companion object {
        private const val id: Long = -1111
    }

    override fun getFragment(): Fragment {
        val fragment = VideoErrorFragment()
        val bundle = Bundle()
        bundle.putSerializable("InnerHeaderTabVideoError1Fragment_errorViewState", errorViewState)
        fragment.arguments = bundle
        return fragment
    }
}
