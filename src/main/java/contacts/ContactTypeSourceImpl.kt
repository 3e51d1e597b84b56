/*
 * Lists every ContactType value in declaration order as a ListSimpleItem with its resolved label.
 */
package contacts

import android.app.Application
import app.settings.items.ListSimpleItem
import app.util.AndroidUtils
import com.welteza.app.model.ContactType

class ContactTypeSourceImpl(
    val application: Application,
) : ContactTypeSource {

    override fun createItems(selectedContactType: ContactType): ArrayList<ListSimpleItem> {
        val list = ArrayList<ListSimpleItem>()
        for (type in ContactType.values()) {
            // Only the entry equal to selectedContactType is flagged, so exactly one item ends up
            // selected.
            list.add(ListSimpleItem(type, AndroidUtils.getStringOrEmpty(application, type.labelResId), type == selectedContactType))
        }
        return list
    }
}
