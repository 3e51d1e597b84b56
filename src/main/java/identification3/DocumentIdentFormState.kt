/*
 * Holds the identification form's values and turns them into either a view state or an order to
 * submit. The submit coroutine sets isLoading, and createViewState reads it to drive the continue
 * button. documentType decides which document fields buildIdentInfo reads.
 */
package identification3

import com.welteza.app.bet.R
import com.welteza.app.model.textWrapper.toTextWrapper
import app.popup.LoadingButtonModel
import app.form.validation.ValidatedInput2
import app.verification3.FullIdentOrder
import app.verification3.IdDocument

class DocumentIdentFormState(
    inputModels: List<ValidatedInput2>
) : BaseDocumentIdentViewModel(inputModels) {

    var isLoading = false
    var documentType: DocumentType = DocumentType.PASSPORT

    init {
        // At construction, runs the document field check with the label of the default PASSPORT
        // type.
        isValidById(R.id.document_edit_text, documentType.textWrapper.unwrap())
    }

    /**
     * While loading, the continue button is disabled, shows progress and takes no clicks.
     */
    override fun createViewState(): DocumentIdentViewState {
        return DocumentIdentViewState(
            isLoading = isLoading,
            documentType = documentType,
            continueButtonModel = LoadingButtonModel(
                viewClickable = isLoading.not(),
                isLoading = isLoading,
                textWrapper = R.string.continue_2.toTextWrapper(),
                enabled = isLoading.not()
            )
        )
    }

    /**
     * Reads the three name fields by view id, then only the fields of the current document type:
     * SNILS reads one number, and PASSPORT reads number and series. Text typed into the other
     * type's fields is left out of the order.
     */
    fun buildIdentInfo(): FullIdentOrder {
        val firstName = getTextById(R.id.first_name_edit_text)
        val lastName = getTextById(R.id.last_name_edit_text)
        val patronymic = getTextById(R.id.patronymic_edit_text)
        val idDocument = when (documentType) {
            DocumentType.SNILS -> {
                IdDocument.Snils(
                    number = getTextById(R.id.snils_number_edit_text)
                )
            }
            DocumentType.PASSPORT -> {
                IdDocument.RfPassport(
                    number = getTextById(R.id.passport_number_edit_text),
                    series = getTextById(R.id.passport_series_edit_text),
                )
            }
        }
        return FullIdentOrder(
            firstName = firstName,
            lastName = lastName,
            patronymic = patronymic,
            document = idDocument
        )
    }
}
