/*
 * A ViewPager2 page: a stable id plus the fragment that shows it.
 */
package adapter

import androidx.fragment.app.Fragment

abstract class FlexiblePageItem {

    abstract fun getItemId(): Long

    fun getTag(): String = "FlexiblePageItem_tag_" + getItemId()

    abstract fun getFragment(): Fragment
}
