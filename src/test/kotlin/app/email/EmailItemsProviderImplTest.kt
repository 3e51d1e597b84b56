package app.email

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.settings.items.NavigableSettingItem
import app.settings.items.NeedAuthItem
import com.welteza.app.model.User
import com.welteza.app.model.testUser
import com.welteza.app.model.navCmd.EmailChangeNavCmd
import com.welteza.app.model.navCmd.EmailConfirmNavCmd
import com.welteza.app.model.navCmd.EmailNewNavCmd
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The e-mail settings screen offers what the account's address allows: specify one, confirm or
 * replace an unconfirmed one, change a confirmed one; a signed-out user is asked to sign in.
 */
@RunWith(AndroidJUnit4::class)
class EmailItemsProviderImplTest {

    private fun user(email: String, approved: Boolean) = testUser(email, approved)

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
