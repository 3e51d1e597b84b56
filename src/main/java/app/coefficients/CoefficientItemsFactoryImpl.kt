package app.coefficients

import com.welteza.app.bet.R
import com.welteza.app.model.Screen
import com.welteza.app.model.setting.SFractionalCoefficientsCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import app.settings.items.ChangeableSettingItem
import app.settings.items.ListHeaderItem

class CoefficientItemsFactoryImpl : CoefficientItemsFactory {

    override fun createCoefficientItems(
        screen: Screen,
        isFractional: Boolean,
        resultOpenScreen: Screen?
    ): ArrayList<Any> {

        // Order is fixed: the header, then the decimal row, then the fractional row.
        return ArrayList<Any>().apply {
            this += ListHeaderItem(R.string.coefficients_format.toTextWrapper())
            // Exactly one row is on. Both rows carry the same command with
            // fractionalCoefficientsEnabled set to the opposite of the current format.
            this += ChangeableSettingItem(
                    setting = SFractionalCoefficientsCmd(
                        closeWithTransitionScreen = screen,
                        fractionalCoefficientsEnabled = !isFractional,
                        resultOpenScreen = resultOpenScreen
                    ),
                    titleText = R.string.decimal_coefficients_short.toTextWrapper(),
                    isOn = !isFractional,
                    imageResId = R.drawable.ic_coefficient_decimal,
                    subtitleText = R.string.decimal_coefficients_description.toTextWrapper()
            )
            // isOn mirrors the decimal row: with isFractional true this row is on and the decimal
            // row is off.
            this += ChangeableSettingItem(
                    setting = SFractionalCoefficientsCmd(
                        closeWithTransitionScreen = screen,
                        fractionalCoefficientsEnabled = !isFractional,
                        resultOpenScreen = resultOpenScreen
                    ),
                    titleText = R.string.fractional_coefficients_short.toTextWrapper(),
                    isOn = isFractional,
                    imageResId = R.drawable.ic_fractional,
                    subtitleText = R.string.fractional_coefficients_description.toTextWrapper()
            )
        }
    }
}
