/*
 * Copies each selected pager position into the view model's selectedPage, which decides whether
 * the share button is shown and enabled.
 */
package referral

import androidx.viewpager2.widget.ViewPager2
import com.welteza.app.ui.referralFlow.ReferralFragment

class ReferralPageChangeListener(
    private val fragment: ReferralFragment,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.referralViewModel.selectedPage.value = position
    }
}
