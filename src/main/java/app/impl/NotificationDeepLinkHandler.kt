/*
 * Accepts a push only when it resolves to a support-chat deep link while live chat is in use. The
 * link comes from the notification itself, or else from the message data under "link" and then
 * "a_link". Any step that yields nothing rejects the message.
 */
package app.impl

import android.os.Bundle
import app.contract.PushFilter
import deeplink.DeepLinkAnalyzer
import app.livechat2.LiveChatStateStorage
import app.util.parseUri
import com.welteza.app.model.RemoteMessageWrapper
import com.welteza.app.model.livechat.LCUsingState
import com.welteza.app.model.navCmd.SupportChatNavCmd

class NotificationDeepLinkHandler(
    private val deepLinkAnalyzer: DeepLinkAnalyzer,
    private val livechatUsingStateStorage: LiveChatStateStorage,
) : PushFilter {

    override fun accept(remoteMessageWrapper: RemoteMessageWrapper): Boolean {
        val notification = remoteMessageWrapper.notification ?: return false

        val link =
            notification.link ?: run {
                val bundle = Bundle()
                // The data is copied into a Bundle and then read back with getString.
                for ((key, value) in remoteMessageWrapper.data) {
                    bundle.putString(key, value)
                }
                bundle.getString("link").parseUri()
                    ?: bundle.getString("a_link").parseUri()
            } ?: return false

        val navCmd = deepLinkAnalyzer.analyze(link) ?: return false

        // Any other destination is rejected, and so is support chat when the state is NOT_USING.
        if (navCmd is SupportChatNavCmd) {
            return when (livechatUsingStateStorage.getUsingState()) {
                LCUsingState.NOT_USING -> false
                LCUsingState.USING -> true
            }
        }

        return false
    }
}
