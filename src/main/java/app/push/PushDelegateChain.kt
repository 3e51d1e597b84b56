/*
 * Combines several delegates into one: every delegate gets each token, and a message goes to the
 * delegates until one consumes it.
 */
package app.push

import com.welteza.app.model.MsgToken
import com.welteza.app.model.RemoteMessageWrapper

class PushDelegateChain(private val delegates: List<PushDelegate>) : PushDelegate {
    override fun onToken(token: MsgToken) {
        delegates.forEach { it.onToken(token) }
    }

    override fun onMessage(remoteMessageWrapper: RemoteMessageWrapper): Boolean {
        // any stops at the first true, so later delegates never see a consumed message; an empty
        // list yields false.
        return delegates.any { it.onMessage(remoteMessageWrapper) }
    }
}
