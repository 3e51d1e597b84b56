/*
 * Listener that receives an AnimationResolver.Result, plus a helper that gathers every fragment in
 * a tree that implements it.
 */
package callbacks2

import androidx.fragment.app.Fragment

interface ResultListener {
    fun onResult(result: AnimationResolver.Result)

    object FragmentCollector {
        // Collects the fragment and all nested child fragments that implement ResultListener
        fun collectListeners(fragment: Fragment): ArrayList<Fragment> {
            // The search is depth-first: a parent comes before its descendants, and fragments that
            // don't implement the interface are still searched for matching children.
            val list = ArrayList<Fragment>()
            if (fragment is ResultListener) {
                list.add(fragment)
            }
            val fragments = fragment.childFragmentManager.fragments
            for (child in fragments) {
                list.addAll(collectListeners(child))
            }
            return list
        }
    }
}
