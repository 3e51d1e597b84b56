/*
 * Listener with a single tap callback taking no arguments.
 */
package callbacks2

interface ActionListener {
    fun onTap()
}
