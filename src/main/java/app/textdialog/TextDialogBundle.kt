/*
 * Serializable data carrying the dialog title, body text and HTML-mode flag.
 */
package app.textdialog

import com.welteza.app.model.textWrapper.TextWrapper
import java.io.Serializable

data class TextDialogBundle(val title: TextWrapper?, val body: TextWrapper, val asHtml: Boolean) : Serializable
