/*
 * Receives either a keyed result whose value may be null, or a dismissal.
 */
package app.repository

interface ResultListener {
    fun onResult(key: String, value: String?)
    fun onDismiss()
}
