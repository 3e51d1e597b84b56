/*
 * Builds list items for contact types, flagging the selected one.
 */
package contacts

import app.settings.items.ListSimpleItem
import com.welteza.app.model.ContactType

interface ContactTypeSource {

    fun createItems(selectedContactType: ContactType): ArrayList<ListSimpleItem>
}
