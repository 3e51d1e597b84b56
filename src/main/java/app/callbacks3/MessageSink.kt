/*
 * Contract for displaying a title and text, and for dismissing.
 */
package app.callbacks3

interface MessageSink {
    fun showTitle(title: String)

    fun showText(text: String)

    fun dismiss()
}
