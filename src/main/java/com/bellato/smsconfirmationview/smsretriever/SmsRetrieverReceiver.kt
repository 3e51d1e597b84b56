/*
 * Filters SMS Retriever broadcasts and passes a successful consent intent to a subclass, which
 * decides how to launch it. Subclasses implement only that hook, because onReceive is final.
 */
package com.bellato.smsconfirmationview.smsretriever

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

abstract class SmsRetrieverReceiver : BroadcastReceiver() {

    /**
     * Launch given consent intent
     *
     * @param intent consent intent delivered with a successful SMS retrieval
     */
    abstract fun launchConsentIntent(intent: Intent)

    final override fun onReceive(context: Context, intent: Intent) {
        // Any broadcast whose action is not the SMS retrieved action is ignored, so registering
        // this receiver for other actions has no effect.
        if (SmsRetriever.SMS_RETRIEVED_ACTION != intent.action) return
        val extras = intent.extras
        val status = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
        // Missing extras or a status of another type give null, which matches no branch. Any
        // non-success status code also falls through, so nothing is launched.
        when (status?.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                val consentIntent = extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                if (consentIntent != null) {
                    launchConsentIntent(consentIntent)
                }
            }
        }
    }

}
