/*
 * Lets activities and fragments receive the item picked in the selector. ListenerCollector walks a
 * fragment and all its nested child fragments depth-first, collecting every implementer with each
 * parent placed before its children.
 */
package selector

import androidx.fragment.app.Fragment

/**
 * Receives the item picked in [SelectorDialog].
 * */
interface SelectorResultListener {
    fun deliverResult(result: Any?, selectorBundle: SelectorBundle)

    object ListenerCollector {
        fun collectListeners(fragment: Fragment): ArrayList<SelectorResultListener> {
            val result = ArrayList<SelectorResultListener>()

            if (fragment is SelectorResultListener) {
                result.add(fragment)
            }

            // Recursing through childFragmentManager reaches fragments nested at any depth, not
            // only direct children.
            fragment.childFragmentManager.fragments.forEach {
                result.addAll(collectListeners(it))
            }

            return result
        }
    }
}
