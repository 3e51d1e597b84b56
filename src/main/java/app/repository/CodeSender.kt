/*
 * Declares one suspending call that sends a string and returns a Serializable result or null.
 */
package app.repository

import java.io.Serializable

interface CodeSender {
    suspend fun sendCode(data: String): Serializable?
}
