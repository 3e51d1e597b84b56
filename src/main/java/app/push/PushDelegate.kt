/*
 * Receives new messaging tokens and incoming messages; onMessage returns true when it consumes a
 * message.
 */
package app.push

import com.welteza.app.model.MsgToken
import com.welteza.app.model.RemoteMessageWrapper

interface PushDelegate {
    fun onToken(token: MsgToken)

    fun onMessage(remoteMessageWrapper: RemoteMessageWrapper): Boolean
}
