/*
 * Callbacks for opening a URL and for editing or deleting a link.
 */
package links

import com.welteza.app.model.LinkModel

interface LinkActionListener{
    fun onUrlOpened(url: String)
    fun onLinkEdited(link: LinkModel)
    fun onLinkDeleted(link: LinkModel)
}
