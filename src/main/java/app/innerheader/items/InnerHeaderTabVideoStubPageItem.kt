/*
 * The private constructor leaves instance as the only object; its id is fixed at -1008, and each
 * getFragment call creates a new VideoCannotWatchFragment.
 */
package app.innerheader.items

import androidx.fragment.app.Fragment
import adapter.FlexiblePageItem
import app.innerheader.VideoCannotWatchFragment

// stub imt that informs that can't watch video
class InnerHeaderTabVideoStubPageItem private constructor() : FlexiblePageItem() {

    override fun getItemId(): Long =
        id

    companion object {
        private val id: Long = -1008
        val instance = InnerHeaderTabVideoStubPageItem()
    }

    override fun getFragment(): Fragment {
        return VideoCannotWatchFragment()
    }
}
