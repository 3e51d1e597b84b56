/*
 * Stores LinkModel entries looked up by a nullable key, with a target setter and a StateFlow of
 * the list.
 */
package app.livechat2

import com.welteza.app.model.LinkModel
import kotlinx.coroutines.flow.StateFlow

interface LinkStorage {
    fun setLinkTarget(target: String)
    fun getLink(key: String?): LinkModel?
    fun saveLink(link: LinkModel)
    fun linkFlow(): StateFlow<List<LinkModel>>
}
