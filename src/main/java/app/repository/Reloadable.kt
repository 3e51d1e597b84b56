/*
 * A single-method contract whose reload takes nothing and returns nothing.
 */
package app.repository

interface Reloadable {
    fun reload()
}
