package com.bellato.smsconfirmationview

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.contract.awaitMainLooper
import app.contract.pointAppAt
import app.contract.stopApp
import backend.BackendStandIn
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.welteza.app.BaseApplication
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.RecoveryNewNavCmd
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import com.welteza.app.ui.mainFlow.mainWithBottomMenu.MainWithBottomMenuActivity
import com.welteza.app.ui.recoveryNewStep1Flow.RecoveryNewStep1Fragment
import com.welteza.app.ui.recoveryNewStep2Flow.RecoveryNewStep2Fragment
import com.welteza.app.ui.recoveryNewStep3Flow.RecoveryNewStep3Fragment
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity

/**
 * Auto-read of an SMS code: on the code screen, the SMS that Play services finds is offered for the user's consent,
 * and the code of the SMS the user lets the app read fills the code boxes, a digit each, and is checked (password recovery goes on).
 */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApplication::class)
class SmsAutoReadTest {

    private val phone = "+7 900 000-00-01"
    private val backend = BackendStandIn(
        users = listOf(BackendStandIn.User("ivan", "pw1", "Ivan", "Petrov", "", BigDecimal.ZERO, phone = phone)),
        matches = emptyList(),
    )
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        stopApp(opened)
        backend.close()
    }

    @Test
    fun theCodeOfTheSmsTheUserLetsTheAppReadIsFilledIn() {
        pointAppAt(backend)
        val main = Robolectric.buildActivity(MainWithBottomMenuActivity::class.java, Intent()).setup().also { opened += it }.get()
        RecoveryNewNavCmd(null).execute(main, emptyMap())
        val screen = Robolectric.buildActivity(CalraLinActivity::class.java, shadowOf(main).nextStartedActivity).setup().also { opened += it }.get()
        fun shown(): Fragment? = screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.lastOrNull()
        val step1 = shown() as RecoveryNewStep1Fragment
        step1.recoveryViewModel.setFieldValue(R.id.phone_edit_text, phone)
        step1.recoveryViewModel.sendCode(null)
        awaitMainLooper { shown() is RecoveryNewStep2Fragment }

        // Play services, which holds the permission the receiver asks of its sender, broadcasts the SMS it found, with
        // the intent that asks the user's consent.
        shadowOf(screen.application).grantPermissions(SmsRetriever.SEND_PERMISSION)
        val consent = Intent("com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT")
        screen.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent))
        var asked: ShadowActivity.IntentForResult? = null
        awaitMainLooper {
            generateSequence { shadowOf(screen).nextStartedActivityForResult }.firstOrNull { it.intent.action == consent.action }?.let { asked = it }
            asked != null
        }
        // The user allows it: the SMS comes back.
        val code = backend.lastCode(phone)!!
        val boxes = shown()!!.requireView().findViewById<ViewGroup>(R.id.code_view).let { view -> (0 until view.childCount).map { view.getChildAt(it) as TextView } }
        shadowOf(screen).receiveResult(asked!!.intent, Activity.RESULT_OK,
            Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code: $code. Do not tell it anyone."))
        // Each digit shows in its own box; the boxes stand apart, each a finger high.
        assertEquals(code.map { it.toString() }, boxes.map { it.text.toString() })
        assertTrue(boxes.zipWithNext().all { (left, right) -> left.right < right.left })
        assertTrue(boxes.all { it.height >= 48 * screen.resources.displayMetrics.density })

        awaitMainLooper { shown() is RecoveryNewStep3Fragment }
        assertTrue(shown() is RecoveryNewStep3Fragment)
    }
}
