/*
 * Accepts a push message only when it has a notification and a link that the deep link analyzer
 * parses to an SMS navigation command. The text of that command is then passed to the events
 * sender.
 */
package app.impl

import android.os.BaseBundle
import android.os.Bundle
import app.contract.FavouriteMatchesListener
import app.contract.RemoteMessageFilter
import deeplink.DeepLinkAnalyzer
import app.util.parseUri
import com.welteza.app.model.RemoteMessageWrapper
import com.welteza.app.model.navCmd.SmsNavCmd

class PushMessageHandler(
    private val eventsSender: FavouriteMatchesListener,
    private val deepLinkAnalyzer: DeepLinkAnalyzer
) : RemoteMessageFilter {

    override fun accepts(remoteMessageWrapper: RemoteMessageWrapper): Boolean {
        val notification = remoteMessageWrapper.notification ?: return false

        // The data pairs are copied into a Bundle so that the link keys can be read with
        // getString.
        val mapData: BaseBundle = Bundle()
        remoteMessageWrapper.data.forEach { (key, value) -> mapData.putString(key, value) }

        // Links are tried in this order: the notification link, then the parsed "link" value, then
        // the parsed "a_link" value. If none is present, the message is rejected.
        val link = notification.link
            ?: mapData.getString(LINK_KEY).parseUri()
            ?: mapData.getString(A_LINK_KEY).parseUri()
            ?: return false
        val navCmd = deepLinkAnalyzer.parse(link) ?: return false
        return when (navCmd) {
            is SmsNavCmd -> {
                eventsSender.onMessage(navCmd.text)
                true
            }
            else -> false
        }
    }

    companion object {
        private const val LINK_KEY = "link"
        private const val A_LINK_KEY = "a_link"
    }
}
