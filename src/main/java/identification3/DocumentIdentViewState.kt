/*
 * Immutable snapshot that the form state builds for rendering: the loading flag, the selected
 * document type and the continue-button model.
 */
package identification3

import app.popup.LoadingButtonModel

data class DocumentIdentViewState(
    val isLoading: Boolean,
    val documentType: DocumentType,
    val continueButtonModel: LoadingButtonModel,
) {

    override fun toString(): String {
        return "IxberixFullIdentViewStateModel(isLoading=$isLoading, documentType=$documentType, continueButtonModel=$continueButtonModel)"
    }
}
