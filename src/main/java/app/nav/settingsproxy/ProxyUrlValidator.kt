/*
 * Validation rule that accepts text only when ProxyUrlCreator can build a proxy from it, using the
 * dialog's themeManager.
 */
package app.nav.settingsproxy

import com.welteza.app.model.ProxyUrlCreator

class ProxyUrlValidator(private val dialog: ProxyUrlDialogFragment) : Function1<String, Boolean> {

    override fun invoke(text: String): Boolean {
        val urlProxy = ProxyUrlCreator.create(text, dialog.themeManager)
        return urlProxy != null
    }
}
