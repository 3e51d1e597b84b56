/*
 * Sets the chosen variant as the calculator's systemItem, returning true only when it differed
 * from the stored one.
 */
package app.coupon

import com.welteza.app.model.System2

internal class SetSelectedVariantIfChanged(
    private val variantState: BaseCouponCalculator,
    private val selectedVariant: System2.Item,
) : () -> Boolean {

    /**
     * variantState must be a SystemWinnings; any other calculator makes this cast throw
     * ClassCastException.
     */
    override fun invoke(): Boolean = with(variantState as SystemWinnings) {
        if (systemItem == selectedVariant) {
            false
        } else {
            systemItem = selectedVariant
            true
        }
    }

}
