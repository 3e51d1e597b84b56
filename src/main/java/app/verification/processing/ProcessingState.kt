/*
 * Screen state for verification processing: a loading button and caption text.
 */
package app.verification.processing

import app.popup.LoadingButtonModel

interface ProcessingState {
    val button: LoadingButtonModel
    val text: String
}
