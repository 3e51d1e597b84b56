/*
 * Callbacks an implementing view receives to show status, errors and state, and to refresh itself.
 */
package authView

import app.match2.Provider
import model.Match

interface AuthView {
    fun showStatus(status: Match, isLoading: Boolean)
    fun showError(error: Provider)
    fun refresh()
    fun updateState(resource: Match, live: Boolean)
}
