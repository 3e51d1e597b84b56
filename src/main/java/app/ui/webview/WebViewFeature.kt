/*
 * A web view model that passes its bundle and repository to AbstractWebViewModel tagged with
 * Screen.WEB_VIEW, and adds nothing else.
 */
package app.ui.webview

import app.repository.ScreenRepository
import app.ui.balance.AbstractWebViewModel
import com.welteza.app.model.Screen
import com.welteza.app.model.WebViewBundle

class WebViewFeature(
    webViewBundle: WebViewBundle,
    jsCheckerRepository: ScreenRepository,
) : AbstractWebViewModel(
    webViewBundle,
    Screen.WEB_VIEW,
    jsCheckerRepository,
) {

}
