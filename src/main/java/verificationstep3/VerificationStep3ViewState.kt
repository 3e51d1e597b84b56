/*
 * Read-only view of step 3 state: the submit button model, the sending flag and both page files.
 */
package verificationstep3

import app.popup.LoadingButtonModel
import java.io.File

interface VerificationStep3ViewState {
    val submitButton: LoadingButtonModel
    val isSending:Boolean
    val page1: File?
    val page2: File?
}
