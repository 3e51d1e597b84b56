/*
 * A concrete main view model that adds nothing of its own. It passes the application, the error
 * message handler, the settings and each repository straight to MainViewModelBase in the same
 * order. Extension functions on the base class, such as applyPromoCode and applySession, then
 * reach these dependencies through it.
 */
package app.main2

import android.app.Application
import app.config.ApiSettings
import app.repository.CodeSender
import app.repository.ItemListController
import app.repository.LoginInteractor
import app.repository.LoginRepository
import app.repository.MatchRepository
import app.repository.SessionManager
import app.repository.UserRepository2
import app.ui.dialogs.ErrorMessageHandler

class DefaultMainViewModel(
    application: Application,
    errorMessageHandler: ErrorMessageHandler,
    remoteSettingsGetter: ApiSettings,
    authNewRepository: LoginRepository,
    betaTestRepository: SessionManager,
    idsRepository: MatchRepository,
    loginRepository: LoginInteractor,
    messagesRepository: ItemListController,
    promoCodeApplierRepository: CodeSender,
    userRepository: UserRepository2
) : MainViewModelBase(
    application,
    errorMessageHandler,
    remoteSettingsGetter,
    authNewRepository,
    betaTestRepository,
    idsRepository,
    loginRepository,
    messagesRepository,
    promoCodeApplierRepository,
    userRepository
)
