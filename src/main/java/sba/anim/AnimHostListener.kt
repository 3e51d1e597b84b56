/*
 * Declares a finish callback and a collector that walks a fragment and all its nested child
 * fragments depth-first, gathering each one that implements it.
 */
package sba.anim

import androidx.fragment.app.Fragment

interface AnimHostListener {

    fun onAnimFinished()

    object ListenerCollector {

        fun collectListeners(fragment: Fragment): ArrayList<AnimHostListener> {
            val result = arrayListOf<AnimHostListener>()

            if (fragment is AnimHostListener) {
                result.add(fragment)
            }

            fragment.childFragmentManager.fragments.forEach {
                result.addAll(collectListeners(it))
            }

            return result
        }

    }
}
