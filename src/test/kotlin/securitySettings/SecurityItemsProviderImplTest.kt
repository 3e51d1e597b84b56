package securitySettings

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.settings.items.ChangeableSettingItem
import app.settings.items.NavigableSettingItem
import app.settings.items.NeedAuthItem
import com.welteza.app.model.QuickLogin
import com.welteza.app.model.navCmd.SavePinCodeStep1NavCmd
import com.welteza.app.model.setting.SBalanceHiddenCmd
import com.welteza.app.model.setting.SDeleteQuickLoginCmd
import com.welteza.app.model.testUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The security screen's PIN protection switch shows whether a quick login is saved: on, it offers
 * to delete it and to change the PIN; off, turning it on starts PIN setup. The hide-balance switch
 * carries the opposite of the current flag.
 */
@RunWith(AndroidJUnit4::class)
class SecurityItemsProviderImplTest {

    private val provider = SecurityItemsProviderImpl(ApplicationProvider.getApplicationContext<Application>())

    @Test
    fun theProtectionSwitchFollowsTheSavedQuickLogin() {
        assertEquals(listOf(NeedAuthItem), provider.buildItems(null, null, false))

        val withPin = provider.buildItems(testUser(), QuickLogin("1234", "token", false), isBalanceHidden = true)
        val protection = withPin.filterIsInstance<ChangeableSettingItem>().first()
        assertTrue(protection.isChecked && protection.navCmd is SDeleteQuickLoginCmd)
        assertTrue(withPin.filterIsInstance<NavigableSettingItem>().any { it.navCmd is SavePinCodeStep1NavCmd })
        val hideBalance = withPin.filterIsInstance<ChangeableSettingItem>().last()
        assertTrue(hideBalance.isChecked && hideBalance.navCmd is SBalanceHiddenCmd)

        val withoutPin = provider.buildItems(testUser(), null, isBalanceHidden = false)
        val switchOff = withoutPin.filterIsInstance<ChangeableSettingItem>().first()
        assertTrue(!switchOff.isChecked && switchOff.navCmd is SavePinCodeStep1NavCmd)
        assertTrue(withoutPin.filterIsInstance<NavigableSettingItem>().none { it.navCmd is SavePinCodeStep1NavCmd })
    }
}
