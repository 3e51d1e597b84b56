/*
 * Publishes an untyped status StateFlow alongside open and close calls.
 */
package app.repository

import kotlinx.coroutines.flow.StateFlow

interface StateHolder {
    val status: StateFlow<*>
    fun open()
    fun close()
}
