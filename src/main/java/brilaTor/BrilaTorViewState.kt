/*
 * Holds the plain and the HTML-bearing forms of the text for display.
 */
package brilaTor

data class BrilaTorViewState(
    val text: CharSequence,
    val textWithHtml: CharSequence,
)
