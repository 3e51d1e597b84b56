package app.lansavo.items

import adapter.FlexibleItem
import app.settings.items.ChangeableSettingItem
import app.settings.items.InformativeSettingItem
import app.settings.items.ListDividerItem
import app.settings.items.NavigableSettingItem
import app.settings.items.NeedAuthItem
import app.util.formatAmount
import com.welteza.app.bet.R
import com.welteza.app.model.Screen
import com.welteza.app.model.User
import com.welteza.app.model.betCurrency
import com.welteza.app.model.colorWrapper.toAttrCW
import com.welteza.app.model.navCmd.DefaultLansaVoDialogNavCmd
import com.welteza.app.model.setting.SLansaVoCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import java.math.BigDecimal

/**
 * Фабрика для создания элементов экрана быстрых ставок.
 * Реализует логику построения списка элементов в зависимости от состояния пользователя.
 */
class LansaVoItemsFactory : LansaVoItemsProvider {

    /**
     * Without a user, only NeedAuthItem is returned and the other arguments are ignored. Otherwise
     * the order is fixed: switch, divider, currency, then amount.
     */
    override fun buildItems(
        currentUserInfo: User?,
        defaultLansaVo: BigDecimal,
        pendingLansaVoState: Boolean
    ): List<FlexibleItem> {
        // Если пользователь не авторизован, показываем только сообщение о необходимости авторизации
        if (currentUserInfo == null) {
            return listOf(NeedAuthItem)
        }

        val result = mutableListOf<FlexibleItem>()
        
        // Создаем переключатель быстрой ставки
        val changeableLansaVoItem = ChangeableSettingItem(
            navCmd = SLansaVoCmd(lansaVoScreen, !pendingLansaVoState),
            nameTW = R.string.fast_bet.toTextWrapper(),
            isChecked = pendingLansaVoState,
            iconRes = R.drawable.ic_fast_bet,
            descriptionTW = R.string.fast_bet_setting_description.toTextWrapper()
        )

        // The switch's command carries the inverse of pendingLansaVoState, so a tap requests the
        // toggled value while isChecked shows the current one.
        result.add(changeableLansaVoItem)
        result.add(ListDividerItem(true, true, true, true))

        // Добавляем информацию о валюте
        val currency = currentUserInfo.betCurrency
        // The currency code comes from the user's bet currency and is shown as the title, with a
        // fixed subtitle.
        val currencyItem = InformativeSettingItem(
            info = Pair(currency.code.toTextWrapper(), R.attr.grayC3.toAttrCW()),
            nameTW = R.string.currency.toTextWrapper(),
        )
        result.add(currencyItem)
        
        // Добавляем настройку суммы быстрой ставки
        val lansaVoAmountItem = NavigableSettingItem(
            info = Pair(defaultLansaVo.formatAmount().toTextWrapper(), R.attr.grayC3.toAttrCW()),
            navCmd = DefaultLansaVoDialogNavCmd(lansaVoScreen),
            nameTW = R.string.fast_bet_sum.toTextWrapper(),
        )
        // The amount is shown through formatAmount, and a tap opens the default fast-bet dialog
        // for the same screen.
        result.add(lansaVoAmountItem)
        
        return result
    }

    companion object {
        /**
         * Screen tag shared by the toggle command and the amount dialog command.
         */
        val lansaVoScreen = Screen.FAST_BET_SETTINGS
    }
}
