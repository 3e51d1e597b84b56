/*
 * Walks a fragment tree depth-first and gathers each fragment implementing ChildFragmentAware,
 * root first.
 */
package com.welteza.app.uiCore

import androidx.fragment.app.Fragment

interface ChildFragmentAware {
    fun onVisibilityChanged2(isVisibleOnScreen: Boolean)

    object ChildFragmentCollector {
        fun collectChildFragments(rootFragment: Fragment): ArrayList<Fragment> {
            val result = ArrayList<Fragment>()

            if (rootFragment is ChildFragmentAware) {
                result.add(rootFragment)
            }
            // Children are searched even when the root does not implement the interface.
            rootFragment.childFragmentManager.fragments.forEach { fragment ->
                result.addAll(collectChildFragments(fragment))
            }

            return result
        }
    }
}
