package identification3

import com.welteza.app.bet.R
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper

/** The identity document a full identification order carries, as the document selector lists it. */
enum class DocumentType(val textWrapper: TextWrapper) {
    PASSPORT(R.string.document_type_passport.toTextWrapper()),
    SNILS(R.string.document_type_snils.toTextWrapper());

    /** The form shows the SNILS field only for SNILS and the passport fields only for the passport. */
    val isSnilsVisible: Boolean get() = this == SNILS
    val isPassportVisible: Boolean get() = this == PASSPORT
}
