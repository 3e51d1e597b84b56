/*
 * Defines callbacks for a chest being opened and closed, plus a recursive collector that returns a
 * fragment and its descendants implementing them.
 */
package sba.anim

import androidx.fragment.app.Fragment
import com.welteza.app.model.SbaBonusChest

interface BonusChestListener {

    fun onChestOpened(sbaBonusChest: SbaBonusChest)
    fun onChestClosed(sbaBonusChest: SbaBonusChest)

    object ListenerCollector {

        fun collectListeners(fragment: Fragment): ArrayList<BonusChestListener> {
            val result = arrayListOf<BonusChestListener>()

            if (fragment is BonusChestListener) {
                result.add(fragment)
            }

            // Recursion reaches grandchildren too, and a parent is added before its children; a
            // fragment with no children adds only itself, if it qualifies.
            fragment.childFragmentManager.fragments.forEach {
                result.addAll(collectListeners(it))
            }

            return result
        }

    }
}
