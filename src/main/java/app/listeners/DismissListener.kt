/*
 * Single callback, without arguments, signalling that something was dismissed.
 */
package app.listeners

interface DismissListener {

    fun onDismiss()

}
