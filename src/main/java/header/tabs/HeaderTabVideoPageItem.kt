/*
 * Video tab page for one match. Its item id mixes the match id with the on-now flag, and
 * getFragment passes the name, the sport and the serializable check object to a new
 * HeaderTabVideoFragment.
 */
package header.tabs

import adapter.FlexiblePageItem
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.welteza.app.model.MatchVideoIdCheck
import headertab.HeaderTabVideoFragment

data class HeaderTabVideoPageItem(
    val check: MatchVideoIdCheck,
    val sportId: Int,
    val isOnNow: Boolean,
    val matchName: String
) : FlexiblePageItem() {

    /**
     * The on-now flag changes the id, so matchId 3 gives -96126 when on now and -192252 otherwise.
     */
    private val sortKey = check.matchId * -32042L * (if (isOnNow) 1L else 2L)

    override fun getItemId() = sortKey

    override fun getFragment(): Fragment {
            val fragment = HeaderTabVideoFragment()
            val bundle = Bundle()
            bundle.putString("matchName", matchName)
            bundle.putInt("sportId", sportId)
            bundle.putSerializable("check", check)
            fragment.arguments = bundle
            return fragment
        }
}
