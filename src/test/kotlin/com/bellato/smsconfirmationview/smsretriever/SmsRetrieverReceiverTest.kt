/*
 * Subclasses the receiver so launchConsentIntent records intents instead of starting them, then
 * calls onReceive directly with chosen action, status and consent extras. Three deliveries each
 * miss one condition and must launch nothing. A fourth has them all and must launch exactly its
 * consent intent.
 */
package com.bellato.smsconfirmationview.smsretriever

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The SMS code auto-read: a retrieved SMS hands its consent intent on; anything else is ignored. */
@RunWith(AndroidJUnit4::class)
class SmsRetrieverReceiverTest {

    private val launched = mutableListOf<Intent>()
    private val receiver = object : SmsRetrieverReceiver() {
        override fun launchConsentIntent(intent: Intent) { launched += intent }
    }

    /**
     * Leaves out an extra when its argument is null, so a missing status or consent intent is
     * delivered as truly absent.
     */
    private fun deliver(action: String, status: Status?, consent: Intent?) = receiver.onReceive(
        ApplicationProvider.getApplicationContext(),
        Intent(action).apply {
            status?.let { putExtra(SmsRetriever.EXTRA_STATUS, it) }
            consent?.let { putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, it) }
        },
    )

    @Test
    fun onlyASuccessfulRetrievalWithConsentLaunchesIt() {
        val consent = Intent("consent")
        // The right action with a consent intent, but a TIMEOUT status.
        deliver(SmsRetriever.SMS_RETRIEVED_ACTION, Status(CommonStatusCodes.TIMEOUT), consent)
        // A SUCCESS status and a consent intent, but the wrong action.
        deliver("other.action", Status(CommonStatusCodes.SUCCESS), consent)
        // The right action and SUCCESS, but no consent intent.
        deliver(SmsRetriever.SMS_RETRIEVED_ACTION, Status(CommonStatusCodes.SUCCESS), null)
        assertEquals(emptyList<Intent>(), launched)

        deliver(SmsRetriever.SMS_RETRIEVED_ACTION, Status(CommonStatusCodes.SUCCESS), consent)
        // Only the fourth delivery is recorded, and it is the intent that was passed in.
        assertEquals(listOf("consent"), launched.map { it.action })
    }
}
