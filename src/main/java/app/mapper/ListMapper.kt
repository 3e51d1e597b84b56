/*
 * Contract mapping a list of any values to a mutable ArrayList.
 */
package app.mapper

interface ListMapper{
    fun mapList(list:List<Any>):ArrayList<Any>
}
