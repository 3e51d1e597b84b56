/*
 * A single callback that receives a changed time value as a Long.
 */
package itemListener

interface TimeListener {
    fun onTimeChanged(time: Long)
}
