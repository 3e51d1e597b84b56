/*
 * Builds a fresh three-row list in display order: a header, then a decimal row and a fractional
 * row, both of type ChangeableSettingItem. isChecked marks the row that matches isFractional, so
 * exactly one of the two rows is checked. Each row is built with the same
 * SFractionalCoefficientsCmd arguments.
 */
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

        return ArrayList<Any>().apply {
            this += ListHeaderItem(R.string.coefficients_format.toTextWrapper())
            // Checked only when isFractional is false. Its command asks for toValue =
            // !isFractional, so with isFractional=false it asks for true. fromScreen forwards
            // resultOpenScreen, which may be null.
            this += ChangeableSettingItem(
                    navCmd = SFractionalCoefficientsCmd(
                        screen = screen,
                        toValue = !isFractional,
                        fromScreen = resultOpenScreen
                    ),
                    nameTW = R.string.decimal_coefficients_short.toTextWrapper(),
                    isChecked = !isFractional,
                    iconRes = R.drawable.ic_coefficient_decimal,
                    descriptionTW = R.string.decimal_coefficients_description.toTextWrapper()
            )
            // Checked only when isFractional is true. Its command is built from the same screen,
            // toValue and fromScreen as the decimal row's, so with isFractional=true toValue is
            // false.
            this += ChangeableSettingItem(
                    navCmd = SFractionalCoefficientsCmd(
                        screen = screen,
                        toValue = !isFractional,
                        fromScreen = resultOpenScreen
                    ),
                    nameTW = R.string.fractional_coefficients_short.toTextWrapper(),
                    isChecked = isFractional,
                    iconRes = R.drawable.ic_fractional,
                    descriptionTW = R.string.fractional_coefficients_description.toTextWrapper()
            )
        }
    }
}
