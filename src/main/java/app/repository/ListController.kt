/*
 * Holds a mutable ArrayList of Int in a StateFlow; select and remove each take an Int index.
 */
package app.repository

import java.util.ArrayList
import kotlinx.coroutines.flow.StateFlow

interface ListController {
    val itemsState: StateFlow<ArrayList<Int>>
    fun setItems(items: ArrayList<Int>)
    fun select(index: Int)
    fun remove(index: Int)
}
