/*
 * Builds every button model once, when the instance is created, from a string resource and one of
 * the factory's enabled, disabled or loading states. The calculators and CouponStateMapper then
 * only pick the model that fits the current state instead of building new ones.
 */
package app.coupon

import app.popup.LoadingButtonModel
import app.popup.LoadingButtonModel.LoadingButtonModelFactory
import com.welteza.app.bet.R

/**
 * The coupon's three buttons (place bet, place bonus bet, remove unavailable outcomes), each as
 * enabled, disabled and loading models, shared by the ordinar, express and system calculators.
 */
class LoadingButtons {
    val placeBetEnabled: LoadingButtonModel = LoadingButtonModelFactory.enabledFromRes(R.string.place_bet)
    val placeBetDisabled: LoadingButtonModel = LoadingButtonModelFactory.disabledFromRes(R.string.place_bet)
    val placeBetLoading: LoadingButtonModel = LoadingButtonModelFactory.loadingFromRes(R.string.place_bet)

    val bonusBetEnabled: LoadingButtonModel = LoadingButtonModelFactory.enabledFromRes(R.string.place_bonus_bet)
    val bonusBetDisabled: LoadingButtonModel = LoadingButtonModelFactory.disabledFromRes(R.string.place_bonus_bet)
    val bonusBetLoading: LoadingButtonModel = LoadingButtonModelFactory.loadingFromRes(R.string.place_bonus_bet)

    val deleteUnavailableEnabled: LoadingButtonModel = LoadingButtonModelFactory.enabledFromRes(R.string.coupon_delete_unavailable)
    val deleteUnavailableDisabled: LoadingButtonModel = LoadingButtonModelFactory.disabledFromRes(R.string.coupon_delete_unavailable)
    val deleteUnavailableLoading: LoadingButtonModel = LoadingButtonModelFactory.loadingFromRes(R.string.coupon_delete_unavailable)

    /**
     * The accept/refuse pair of the changed-coefficients block. Accept has no disabled model and
     * refuse has no loading one, so while a bet is placed, accept spins and refuse is disabled.
     */
    val accept: LoadingButtonModel = LoadingButtonModelFactory.enabledFromRes(R.string.accept)
    val acceptLoading: LoadingButtonModel = LoadingButtonModelFactory.loadingFromRes(R.string.accept)
    val refuse: LoadingButtonModel = LoadingButtonModelFactory.enabledFromRes(R.string.refuse)
    val refuseDisabled: LoadingButtonModel = LoadingButtonModelFactory.disabledFromRes(R.string.refuse)
}
