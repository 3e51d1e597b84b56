/*
 * Declares a single action callback that takes no arguments and returns nothing.
 */
package app.callbacks5

interface Callback {
    fun onAction()
}
