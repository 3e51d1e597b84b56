/*
 * A single-method callback that ContactTypeDialog calls with the chosen contact type.
 */
package contacttype

import com.welteza.app.model.ContactType

fun interface ContactTypeSelectionListener {
    fun selectContactType(contactType: ContactType)
}
