/*
 * Checks that the navigation directions and argument classes agree. An action built with a value
 * exposes its action id, plus a bundle from which the destination's fromBundle reads that same
 * value back. A required argument that is absent, or present but null, makes fromBundle throw
 * IllegalArgumentException.
 */
package app.args

import android.os.Bundle
import androidx.navigation.NavDirections
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.args.btnotsubscribed.BTNotSubscribedFragmentArgs
import app.args.confirmphone.ConfirmPhoneStep2FragmentArgs
import app.navigation.actions.ActionGlobalBtNotSubscribedFragment
import app.navigation.actions.ConfirmPhoneStep2Directions
import com.welteza.app.bet.R
import com.welteza.app.model.ConfirmCodeStep
import com.welteza.app.model.ConfirmPhoneStep2Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class NavArgsRoundTripTest {

    @Test
    fun actionArgumentsComeBackThroughTheDestinationArgs() {
        val toNotSubscribed: NavDirections = ActionGlobalBtNotSubscribedFragment(true)
        assertEquals(R.id.action_global_btNotSubscribedFragment, toNotSubscribed.actionId)
        assertTrue(BTNotSubscribedFragmentArgs.fromBundle(toNotSubscribed.arguments).needUpdate)

        // The bundle is compared with equals, so every field, including 42L, must survive the
        // trip.
        val step2 = ConfirmPhoneStep2Bundle("+1 555 0100", ConfirmCodeStep.ENTER_CODE, 42L)
        val toStep2: NavDirections = ConfirmPhoneStep2Directions(step2)
        assertEquals(step2, ConfirmPhoneStep2FragmentArgs.fromBundle(toStep2.arguments).confirmPhoneStep2Bundle)
    }

    @Test
    fun missingOrNullRequiredArgumentIsRefused() {
        assertThrows(IllegalArgumentException::class.java) { BTNotSubscribedFragmentArgs.fromBundle(Bundle()) }
        // The key is the argument's name, so this checks an explicit null and not a missing key.
        val nullStep2 = Bundle().apply { putSerializable("confirmPhoneStep2Bundle", null) }
        assertThrows(IllegalArgumentException::class.java) { ConfirmPhoneStep2FragmentArgs.fromBundle(nullStep2) }
    }
}
