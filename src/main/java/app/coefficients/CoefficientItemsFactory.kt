/*
 * Declares one builder that turns a screen and the current fractional flag into an untyped row
 * list.
 */
package app.coefficients

import com.welteza.app.model.Screen

interface CoefficientItemsFactory {
    fun createCoefficientItems(
        screen: Screen,
        isFractional: Boolean,
        resultOpenScreen: Screen?
    ): ArrayList<Any>
}
