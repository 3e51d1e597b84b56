package app.profile

import adapter.FlexiblePageItem
import androidx.fragment.app.Fragment
import app.balance.BalanceFragment
import app.sba.SbaFragment
import com.welteza.app.bet.R
import com.welteza.app.model.ProfileTab

/**
 * One page of the profile tabs: its title, and the tab that selecting it stores (null for a page
 * that no ProfileTab names).
 */
abstract class ProfileTabItem(
    val titleResId: Int,
    val profileTab: ProfileTab?,
) : FlexiblePageItem() {
    override fun getItemId(): Long = profileTab?.uniqueId ?: titleResId.toLong()
}

/** The balance page, always the first one. */
object BalanceProfileTab : ProfileTabItem(R.string.profile_tab_balance, ProfileTab.BALANCE) {
    override fun getFragment(): Fragment = BalanceFragment()
}

/** The bonus club (SBA) page, shown when the user may take part. */
object BonusClubProfileTab : ProfileTabItem(R.string.profile_tab_bonus_club, ProfileTab.SBA) {
    override fun getFragment(): Fragment = SbaFragment()
}
