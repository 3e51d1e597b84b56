package app.email

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.settings.items.NavigableSettingItem
import app.settings.items.NeedAuthItem
import app.verification3.ApprovePhoneState
import app.verification3.CpsInfo
import app.verification3.IdentInfo
import app.verification3.IdentLevel
import app.verification3.IdentOrderState
import app.verification3.LockState
import com.welteza.app.model.User
import com.welteza.app.model.UserAdditionalInfo
import com.welteza.app.model.navCmd.EmailChangeNavCmd
import com.welteza.app.model.navCmd.EmailConfirmNavCmd
import com.welteza.app.model.navCmd.EmailNewNavCmd
import java.math.BigDecimal
import model.Balance
import model.Bonus1500Info
import model.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The e-mail settings screen offers what the account's address allows: specify one, confirm or
 * replace an unconfirmed one, change a confirmed one; a signed-out user is asked to sign in.
 */
@RunWith(AndroidJUnit4::class)
class EmailItemsProviderImplTest {

    private fun user(email: String, approved: Boolean) = User(
        info = UserInfo(
            name = "Ivan", login = "user42", email = email, phone = "", isVip = false, session = "s",
            bonuses = emptyList(), fullName = "Ivan", decimals = 2, timestamp = 0L, currencyId = 1,
            secondName = "", countryCode = null, trimmingInfo = null, isSbaBlocked = false,
            canWatchVideo = false, bonus1500Info = Bonus1500Info(0, false), isEmailApproved = approved,
            isDriveActivated = false,
        ),
        balance = Balance(BigDecimal.ZERO, 0L),
        bonuses = emptyList(),
        additionalInfo = UserAdditionalInfo(
            CpsInfo(IdentInfo(LockState.NOT_BLOCKED, IdentLevel.NOT_IDENTIFIED, IdentOrderState.NONE, null, ApprovePhoneState.NOT), "", "", 0L, null),
            null,
            0L,
        ),
    )

    private fun actions(user: User?) =
        EmailItemsProviderImpl().buildEmailItems(user).filterIsInstance<NavigableSettingItem>().map { it.navCmd::class }

    @Test
    fun theActionsFollowTheAddressState() {
        assertEquals(listOf(NeedAuthItem), EmailItemsProviderImpl().buildEmailItems(null))
        assertEquals(listOf(EmailNewNavCmd::class), actions(user("", approved = false)))
        assertEquals(listOf(EmailNewNavCmd::class, EmailConfirmNavCmd::class), actions(user("ivan@example.org", approved = false)))
        assertEquals(listOf(EmailChangeNavCmd::class), actions(user("ivan@example.org", approved = true)))
    }
}
