/*
 * Gathers three callback roles in one class: accept casts its value and calls c on it, while the
 * exception and tab callbacks do nothing.
 */
package app.referral.tabs

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welteza.app.model.textWrapper.TextWrapper

class ReferralTabCallbacks :
    p4.h_2,
    z6.h_2,
    TabLayoutMediator.TabConfigurationStrategy {

    /**
     * A value of any other type, or null, makes the cast throw.
     */
    override fun accept(value: Any?) {
        (value as com.google.android.exoplayer2.drm.b_2.a_2).c()

    }

    override fun a(e: Exception) {
        // Failures are ignored.
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Tabs need no extra configuration.
    }

    companion object {
        /**
         * For example, unit 2, hash code 5 and weight 3 give (2 + 5) * 3 = 21; large values wrap
         * around in Int arithmetic.
         */
        @JvmStatic
        fun TextWrapper.combineHash(unit: Int, itemWeight: Int): Int {
            return (unit + this.hashCode()) * itemWeight
        }
    }
}
