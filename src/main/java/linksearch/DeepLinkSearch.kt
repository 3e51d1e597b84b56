/*
 * Builds the item list shown by the link search. The list starts with a CrutchVerticalItem,
 * followed by a LOCAL section of matching LinkModel entries and then a REMOTE section of matching
 * remote link strings. Each section gets a spacer and a header, and is added only when it has
 * rows. The app's deep link scheme is read from resources once, at construction, and substituted
 * into the remote templates before they are matched.
 */
package linksearch

import android.app.Application
import adapter.FlexibleItem
import app.settings.items.CrutchVerticalItem
import app.settings.items.ListHeaderItem
import burgermenu.SpacerItem
import com.welteza.app.bet.R
import com.welteza.app.model.LinkModel
import com.welteza.app.model.textWrapper.toTextWrapper
import linkitems.LinkItem
import linkitems.RemoteLinkItem

class DeepLinkSearch(
    application: Application
) : LinkSearch {

    private val scheme = application.getString(R.string.deep_link_app_scheme)

    /**
     * For a query of "ab", which is shorter than 3 characters, every local and remote link is
     * listed with an empty highlight string. For "promo", only links containing it, ignoring case,
     * are kept, and "promo" is passed to each item. With empty inputs, the result holds only the
     * CrutchVerticalItem.
     */
    override fun search(local: List<LinkModel>, remote: List<String>, query: String): ArrayList<FlexibleItem> {

        val itemList: ArrayList<FlexibleItem> = ArrayList<FlexibleItem>()

        itemList.add(CrutchVerticalItem)

        // Filter only for non-blank queries of at least 3 characters
        val isNeedShow = (!query.isBlank() && query.length >= 3)

        val localItems = ArrayList<FlexibleItem>()
        // A local link matches when either its name or its link contains the query.
        local.forEach { linkModel: LinkModel ->
            if (isNeedShow) {
                val isNeedAdd_1 = linkModel.name.contains(query, true)
                val isNeedAdd_2 = linkModel.link.contains(query, true)
                if (isNeedAdd_1 || isNeedAdd_2) {
                    localItems.add(LinkItem(query, linkModel))
                }
            } else {
                localItems.add(LinkItem("", linkModel))
            }
        }

        if (localItems.isNotEmpty()) {
            itemList.add(SpacerItem(id = 1, R.dimen.smallSpace))
            itemList.add(ListHeaderItem("LOCAL".toTextWrapper()))
            itemList.addAll(localItems)
        }

        val removeItems = ArrayList<FlexibleItem>()
        // Substitute the app's deep link scheme into the remote link templates
        val fixRemove = remote.map {
            it.replace("{scheme}", scheme)
        }
        fixRemove.forEachIndexed { index, linkModel ->
            if (isNeedShow) {
                val isNeedAdd_1 = linkModel.contains(query, true)
                val isNeedAdd_2 = linkModel.contains(query, true)
                if (isNeedAdd_1 || isNeedAdd_2) {
                    removeItems.add(RemoteLinkItem(query, index, linkModel))
                }
            } else {
                removeItems.add(RemoteLinkItem("", index, linkModel))
            }
        }
        // The REMOTE spacer is small when no LOCAL section sits above it and medium otherwise.
        // Each section's spacer keeps a fixed id: 1 for LOCAL and 2 for REMOTE.
        if (removeItems.isNotEmpty()) {
            if (localItems.isEmpty()) {
                itemList.add(SpacerItem(id = 2, R.dimen.smallSpace))
            } else {
                itemList.add(SpacerItem(id = 2, R.dimen.mediumSpace))
            }
            itemList.add(ListHeaderItem("REMOTE".toTextWrapper()))
            itemList.addAll(removeItems)
        }

        return itemList
    }
}
