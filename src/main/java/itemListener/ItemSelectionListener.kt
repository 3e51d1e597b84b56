/*
 * Callbacks for a chosen Match and for a back action.
 */
package itemListener

import model.Match

interface ItemSelectionListener {
    fun onSelect(match: Match)
    fun onBack()
}
