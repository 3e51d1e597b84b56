/*
 * Exposes its repositories, deep link analyzer and error handler as public properties so helpers
 * such as HandleDataCoroutine can reach them.
 */
package app.linktv

import app.ui.dialogs.ErrorMessageHandler
import deeplink.DeepLinkAnalyzer
import app.repository.PromoRepository
import app.repository.UserRepository2
import app.uicore.BaseViewModel

class LinkTvViewModel(
    val userRepository: UserRepository2,
    val deepLinkAnalyzer: DeepLinkAnalyzer,
    val linkTvRepository: PromoRepository,
    val errorMessageHandler: ErrorMessageHandler,
): BaseViewModel() {
}
