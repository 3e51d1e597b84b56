/*
 * Single-method filter deciding whether a wrapped remote message is accepted.
 */
package app.contract

import com.welteza.app.model.RemoteMessageWrapper

fun interface PushFilter {
    fun accept(wrapper: RemoteMessageWrapper): Boolean
}
