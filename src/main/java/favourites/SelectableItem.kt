/*
 * Declares the selection callback and a depth-first collector that returns a fragment, if it
 * qualifies, and then every SelectableItem below it.
 */
package favourites

import androidx.fragment.app.Fragment

interface SelectableItem {
	fun setSelected(selected: Boolean)

	companion object SelectableCollector{
		fun collectSelectables(fragment: Fragment): MutableList<SelectableItem> {
			val selectables = mutableListOf<SelectableItem>()

			if (fragment is SelectableItem) selectables.add(fragment)

			// A fragment with no children adds nothing more, which ends the recursion.
			fragment.childFragmentManager.fragments.forEach { childFragment ->
				selectables.addAll(collectSelectables(childFragment))
			}

			return selectables
		}
	}
}
