/*
 * Form state that trims a non-blank initial URL and passes it to isValidById for the URL field; a
 * null or blank URL is ignored.
 */
package app.nav.settingsproxy

import app.form.validation.ValidatedInput2
import com.welteza.app.bet.R

class ProxyUrlInitialModels(initialUrl: String?, inputModels: List<ValidatedInput2>) : ProxyUrlViewState(inputModels) {

    init {
        initialUrl
            ?.trim()
            ?.takeIf { it.isNotBlank() }
            ?.let { isValidById(R.id.url_edit_text, it) }
    }

}
