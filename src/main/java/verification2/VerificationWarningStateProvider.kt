/*
 * Gives read-only access to the warning button's LoadingButtonModel.
 */
package verification2

import app.popup.LoadingButtonModel

interface VerificationWarningStateProvider {
    fun getState(): LoadingButtonModel
}
