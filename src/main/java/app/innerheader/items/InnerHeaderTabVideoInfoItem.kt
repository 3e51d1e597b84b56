/*
 * Page showing an informational video message given by a string resource id; getFragment passes
 * that id to a new VideoInfoFragment under "message_res_id".
 */
package app.innerheader.items

import android.os.Bundle
import androidx.fragment.app.Fragment
import adapter.FlexiblePageItem
import app.innerheader.VideoInfoFragment
import com.welteza.app.bet.R

// contains message to inform user about some info
data class InnerHeaderTabVideoInfoItem(val messageResId: Int) : FlexiblePageItem() {

    companion object {
        val videoWillBeItem = InnerHeaderTabVideoInfoItem(R.string.page_video_will_be_message)
        val videoDoesNotExistItem = InnerHeaderTabVideoInfoItem(R.string.page_video_does_not_exist_message)
    }

    /**
     * The resource id doubles as the item id, and because this is a data class, items with equal
     * resource ids are also equal.
     */
    override fun getItemId(): Long =
        messageResId.toLong()

    override fun getFragment(): Fragment {
        val fragment = VideoInfoFragment()
        val bundle = Bundle()
        bundle.putInt("message_res_id", messageResId)
        fragment.arguments = bundle
        return fragment
    }
}
