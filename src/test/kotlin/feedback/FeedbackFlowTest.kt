/*
 * Signs a user in, executes the first feedback step's command, and builds the activity that
 * command started as a real CalraLinActivity, then clicks through both steps. The all and shown
 * helpers search the whole fragment tree, so shown finds a fragment nested in nav hosts and fails
 * unless exactly one of that type exists. Network answers come back on other threads, so the waits
 * combine virtual looper time with short real sleeps. The backend records each review as a JSON
 * object, whose type, body and login are checked.
 */
package feedback

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.pointAppAt
import app.contract.signIn
import app.contract.stopApp
import backend.BackendStandIn
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.FeedbackStep1NavCmd
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import com.welteza.app.ui.feedbackResult.FeedbackResultFragment
import com.welteza.app.ui.feedbackStep2.FeedbackStep2Fragment
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import com.welteza.app.uiCore.widget.EditTextWrapper
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Feedback: step 1's like opens step 2, whose text goes to the admin host as a positive review, then the result screen opens. */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class FeedbackFlowTest {

    /**
     * Signed in below as ivan with pw1. The review's login is compared with this login.
     */
    private val backend = BackendStandIn(users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "ivan@example.org", BigDecimal("100"))), matches = emptyList())

    @After
    fun tearDown() {
        stopApp()
        backend.close()
    }

    @Test
    fun aLikeAndATextAreSentAsAPositiveReview() {
        pointAppAt(backend)
        val looper = shadowOf(Looper.getMainLooper())
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().get()
        signIn("ivan", "pw1", main)
        FeedbackStep1NavCmd().execute(main, emptyMap())
        // Robolectric does not launch started activities itself, so the intent recorded by the
        // shadow is built into an activity by hand.
        val feedback = Robolectric.buildActivity(CalraLinActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Lets the first step's screen appear before its button is clicked.
        looper.idleFor(Duration.ofSeconds(1))

        feedback.findViewById<View>(R.id.like_button).performClick()
        looper.idleFor(Duration.ofSeconds(1))
        // shown throws if step 2 is absent or appears twice.
        val step2 = shown<FeedbackStep2Fragment>(feedback).requireView()
        // Types into the EditText held inside EditTextWrapper.
        step2.findViewById<EditTextWrapper>(R.id.feedback_edit_text).internalEditText.setText("Fast payouts")
        looper.idleFor(Duration.ofSeconds(1))
        step2.findViewById<View>(R.id.submit_button).findViewById<View>(R.id.background_view).performClick()
        // Keeps waiting while no review has arrived or the activity shows no fragments. Once both
        // hold, the remaining rounds do nothing.
        repeat(50) { if (backend.reviews.isEmpty() || feedback.supportFragmentManager.fragments.isEmpty()) { looper.idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }
        // Ten more rounds give the result screen time to appear after the review is stored.
        repeat(10) { looper.idleFor(Duration.ofMillis(100)); Thread.sleep(20) }

        // single fails if the flow sent no review or more than one.
        val review = backend.reviews.single()
        assertEquals("positive", review["type"].asString)
        assertEquals("Fast payouts", review["body"].asString)
        assertEquals("ivan", review["login"].asString)
        assertNotNull(shown<FeedbackResultFragment>(feedback))
    }

    /**
     * Returns each fragment followed by all its descendants, found through the child fragment
     * managers.
     */
    private fun all(fragments: List<Fragment>): List<Fragment> = fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }

    private inline fun <reified T : Fragment> shown(activity: FragmentActivity): T =
        all(activity.supportFragmentManager.fragments).filterIsInstance<T>().single()
}
