/*
 * Single-method callback for a selected index; lambdas can implement it.
 */
package callback

fun interface IndexCallback {
    fun onIndexSelected(index: Int)
}
