/*
 * Contract returning the update items to show for a given ShowIn value.
 */
package app.update3

import app.update2.UpdateItem
import com.welteza.app.model.UpdateDescription

interface UpdateBlockProvider {
    fun getBlocks(showIn: UpdateDescription.ShowIn): ArrayList<UpdateItem>
}
