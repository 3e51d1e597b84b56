package app.repository

import java.util.ArrayList
import r10.t0_2

interface ListController {
    val itemsState: t0_2<ArrayList<Int>>
    fun setItems(items: ArrayList<Int>)
    /**
     * select and remove both address entries by Int index rather than by item.
     */
    fun select(index: Int)
    fun remove(index: Int)
}
