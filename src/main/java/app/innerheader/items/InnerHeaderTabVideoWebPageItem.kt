/*
 * Page for web-based video playback: getFragment sends the successful match video info to a new
 * VideoWebFragment as a serializable argument under "matchVideoInfo".
 */
package app.innerheader.items

import android.os.Bundle
import androidx.fragment.app.Fragment
import adapter.FlexiblePageItem
import app.innerheader.VideoWebFragment
import app.match2.MatchResult2

class InnerHeaderTabVideoWebPageItem(val matchVideoInfo: MatchResult2.Success) :
    FlexiblePageItem() {

    /**
     * The id stays -1002 for every instance, while equals and hashCode compare matchVideoInfo, so
     * items for different videos share an id but are not equal.
     */
    override fun getItemId(): Long =
        id

    companion object {
        private val id: Long = -1002
    }

    override fun getFragment(): Fragment {
        val fragment = VideoWebFragment()
        val bundle = Bundle()
        bundle.putSerializable("matchVideoInfo", matchVideoInfo)
        fragment.arguments = bundle
        return fragment
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InnerHeaderTabVideoWebPageItem) return false

        if (matchVideoInfo != other.matchVideoInfo) return false

        return true
    }

    override fun hashCode(): Int {
        return matchVideoInfo.hashCode()
    }

    override fun toString(): String {
        return "InnerHeaderTabVideoWebPageItem(matchVideoInfo=$matchVideoInfo)"
    }
}
