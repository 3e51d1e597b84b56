/*
 * Second video error page: getFragment passes the MatchResult2.Error to a new VideoErrorFragment2
 * as a serializable argument under "InnerHeaderTabVideoError2Fragment_error".
 */
package app.innerheader.items

import android.os.Bundle
import androidx.fragment.app.Fragment
import adapter.FlexiblePageItem
import app.innerheader.VideoErrorFragment2
import app.match2.MatchResult2

class InnerHeaderTabVideoError2PageItem(val error: MatchResult2.Error) :
    FlexiblePageItem() {

    /**
     * Every instance shares the constant id -1112, whatever error it carries.
     */
    override fun getItemId(): Long =
        id

    companion object {
        private const val id: Long = -1112
    }

    override fun getFragment(): Fragment {
        val fragment = VideoErrorFragment2()
        val bundle = Bundle()
        bundle.putSerializable("InnerHeaderTabVideoError2Fragment_error", error)
        fragment.arguments = bundle
        return fragment
    }
}
