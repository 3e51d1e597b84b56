/*
 * Page for native video playback of a match: getFragment packs the title, live flag, sport id and
 * the successful match video info into one VideoNativeBundle and hands it to a new
 * InnerHeaderTabVideoNativeFragment. The id is fixed at -1005, while equality and hash compare all
 * four fields, so two items for different matches share an id but are unequal.
 */
package app.innerheader.items

import androidx.fragment.app.Fragment
import adapter.FlexiblePageItem
import app.match2.MatchResult2
import app.stake.ui.InnerHeaderTabVideoNativeFragment
import app.stake.ui.VideoNativeBundle
import android.os.Bundle

class InnerHeaderTabVideoNativePageItem(
    val title: String,
    val isLive: Boolean,
    val sportId: Int,
    val matchVideoInfo: MatchResult2.Success
) : FlexiblePageItem() {

    override fun getItemId(): Long =
        id

    companion object {
        private val id: Long = -1005
    }

    override fun getFragment(): Fragment {
        val videoNativeBundle = VideoNativeBundle(
            title = title,
            isLive = isLive,
            sportId = sportId,
            matchVideoInfo = matchVideoInfo
        )

        // The fragment class's shared playbackStarted flag is set to true on every getFragment
        // call, before the fragment instance exists.
        InnerHeaderTabVideoNativeFragment.playbackStarted = true
        val fragment = InnerHeaderTabVideoNativeFragment()
        val bundle = Bundle()
        bundle.putSerializable("inner_header_tab_video_native_bundle", videoNativeBundle)
        fragment.arguments = bundle
        return fragment
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InnerHeaderTabVideoNativePageItem) return false
        if (title != other.title) return false
        if (isLive != other.isLive) return false
        if (sportId != other.sportId) return false
        if (matchVideoInfo != other.matchVideoInfo) return false
        return true
    }

    /**
     * Standard 31-multiplier combination over the same four fields that equals compares, which
     * keeps the hashes of equal items equal.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (if (isLive) 1 else 0)
        result = 31 * result + sportId
        result = 31 * result + matchVideoInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "InnerHeaderTabVideoNativePageItem(title=$title, isLive=$isLive, sportId=$sportId, matchVideoInfo=$matchVideoInfo)"
    }
}
