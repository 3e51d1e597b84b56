package app.draveZo

import app.ui.dialogs.ErrorMessageHandler
import app.livechat2.StatusStorage
import app.repository.SessionManager
import ui.betatestflow.BetaTestViewModel

/**
 * Adds no behaviour: it only fixes the base arguments, mapping showPurchaseInfo to isEnabled and
 * passing SuccessConfig(14).
 */
class DraveZoViewModel(
    showPurchaseInfo: Boolean,
    betaTestStorage: StatusStorage,
    betaTestRepository: SessionManager,
    errorMessageHandler: ErrorMessageHandler,
) : BetaTestViewModel(
    isEnabled = showPurchaseInfo,
    successConfig = BetaTestViewModel.SuccessConfig(14),
    betaTestStorage = betaTestStorage,
    betaTestRepository = betaTestRepository,
    errorMessageHandler = errorMessageHandler
)
