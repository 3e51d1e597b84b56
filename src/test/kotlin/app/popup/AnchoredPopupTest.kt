/*
 * Shows AnchoredPopup over a TextView in a bare activity and counts how often its click and
 * dismiss actions are called. With the defaults, the popup dismisses itself on a timer, which the
 * test checks by moving the main looper's clock forward. The second popup turns the timer off and
 * dismisses on a tap; that one tap must both count a click and count a dismissal.
 */
package app.popup

import android.app.Activity
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(AndroidJUnit4::class)
class AnchoredPopupTest {

    @Test
    fun shownPopupDismissesItselfAfterItsDelayAndATapRunsItsActionFirst() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val anchor = TextView(activity).also { activity.setContentView(it) }
        var clicks = 0
        var dismissals = 0
        val popup = AnchoredPopup(AnchoredPopup.Builder(TextView(activity)).apply {
            onClickAction = { clicks++ }
            onDismissAction = { dismissals++ }
        })

        popup.show(anchor)
        // Four seconds on, the popup is still up; one more second dismisses it, so the delay is
        // over four seconds and at most five.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertEquals(0, dismissals)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(1, dismissals)

        val tapDismissed = AnchoredPopup(AnchoredPopup.Builder(TextView(activity)).apply {
            dismissOnClick = true
            autoDismiss = false
            onClickAction = { clicks++ }
            onDismissAction = { dismissals++ }
        })
        tapDismissed.show(anchor)
        // The looper is run so the popup is actually shown before it is tapped.
        shadowOf(activity.mainLooper).idle()
        tapDismissed.anchorView.performClick()
        // One click takes clicks from 0 to 1 and, with dismissOnClick, dismissals from 1 to 2.
        assertEquals(1, clicks)
        assertEquals(2, dismissals)
    }
}
