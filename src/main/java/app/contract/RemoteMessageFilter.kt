/*
 * A single-method predicate, so a lambda can implement it, deciding acceptance of a wrapped
 * message.
 */
package app.contract

import com.welteza.app.model.RemoteMessageWrapper

fun interface RemoteMessageFilter {
    fun accepts(message: RemoteMessageWrapper): Boolean
}
