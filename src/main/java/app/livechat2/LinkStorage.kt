package app.livechat2

import com.welteza.app.model.LinkModel
import r10.t0_2

interface LinkStorage {
    fun setLinkTarget(target: String)
    /**
     * The lookup key may be null, and so may the returned link.
     */
    fun getLink(key: String?): LinkModel?
    fun saveLink(link: LinkModel)
    fun linkFlow(): t0_2<List<LinkModel>>
}
