/*
 * Applies a promo code from the main activity instead of opening a screen. fragmentId is 0,
 * createBundle returns an empty Bundle, and every IxreRenBundle option is fixed. Execution checks
 * whether the user is authorized, then either shows a toast or starts the promo-code request in a
 * coroutine.
 */
package com.welteza.app.model.navCmd

import android.os.Bundle
import androidx.navigation.NavController
import app.main2.applyPromoCode
import com.welteza.app.bet.R
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.uiMessage.ToastUIMessage
import com.welteza.app.ui.mainFlow.MainActivity
import kotlinx.coroutines.launch

class ApplyPromoCodeNavCmd constructor(private val promoCode: String) : IxreRen(
    IxreRenBundle(
        false,
        false,
        null,
        ToolbarConfig(),
        false,
        false,
        null,
        false,
        null,
        HideOrdinarStrategy.NOTHING,
        false
    )
) {
    override val fragmentId: Int = 0
    override val uniqueLabel: String = "Apply promoCode"
    override val zone: Zone = Zone.AUTH

    override fun createBundle(bundle: IxreRenBundle): Bundle {
        return Bundle()
    }

    override fun description(): String {
        return "With promoCode = $promoCode"
    }

    override fun executeWithMainActivity(
        args: Map<String, Any?>,
        bundle: IxreRenBundle,
        mainActivity: MainActivity<*>,
        navController: NavController
    ) {
        // The local copy takes precedence over any member of the apply receiver named promoCode,
        // so the command's own code is what gets passed.
        val promoCode = promoCode

        mainActivity.bottomViewModel.apply {
            if (!userRepository.isAuthorized()) {
                // Unauthorized users only get a toast; no request is made.
                postMessage(ToastUIMessage(R.string.dialog_promo_code_not_auth_message))
            } else {
                // The coroutine is launched and execution returns at once, without waiting for
                // applyPromoCode to finish.
                launch {
                    applyPromoCode(promoCode)
                }
            }
        }
    }
}
