package app.draveZo

import app.ui.dialogs.ErrorMessageHandler
import app.livechat2.StatusStorage
import app.repository.SessionManager
import ui.betatestflow.BetaTestViewModel

/**
 * Adds no behaviour: it only fixes the base arguments, mapping showPurchaseInfo to isEnabled and
 * passing SuccessConfig(canGoToOnReview = false).
 */
class DraveZoViewModel(
    showPurchaseInfo: Boolean,
    betaTestStorage: StatusStorage,
    betaTestRepository: SessionManager,
    errorMessageHandler: ErrorMessageHandler,
) : BetaTestViewModel(
    isWithSessionRestore = showPurchaseInfo,
    successConfig = BetaTestViewModel.SuccessConfig(canGoToOnReview = false),
    betaTestStorage = betaTestStorage,
    betaTestRepository = betaTestRepository,
    errorMessageHandler = errorMessageHandler
)
