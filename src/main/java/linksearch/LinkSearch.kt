/*
 * Contract for turning local links, remote links and a query into adapter items.
 */
package linksearch

import adapter.FlexibleItem
import com.welteza.app.model.LinkModel

interface LinkSearch {
    fun search(local: List<LinkModel>, remote: List<String>, query: String): ArrayList<FlexibleItem>
}
