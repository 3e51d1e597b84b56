/*
 * Launches an in-app VoIP call to customer support. It runs only on Android 6.0 (M) and later, and
 * only when the remote locale config holds chat-video support settings that report themselves
 * enabled for the current user; otherwise it returns false. Once allowed, it reports a VoIP event,
 * packs the connection details and a phone number into an OutgoingCall, and hands that to
 * SupportOutgoingCallActivity.
 */
package com.welteza.app.model.navCmd

import app.analytics2.RalriVikEvent
import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.fragment.app.Fragment
import app.repository.getUser
import com.welteza.app.model.OutgoingCall
import com.welteza.app.model.SupportType
import com.welteza.app.ui.supportCallFlow.SupportOutgoingCallActivity
import app.util.nullIfEmpty

object InternetCallToSupportNavCmd : AbstractNavCmd() {

    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH
    override val uniqueLabel: String = "Call to customer support (via app)"

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean =
        executeWithActivity(fragment?.activity, args)

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        activity ?: return false

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val user = userRepository.getUser()
            // The null-or-disabled check runs before the report below, so the event is sent only
            // for calls that are actually started.
            val telephonySettings = remoteSettingsGetter.localeConfig.additionalInfoSettings.chatVideoCsSettings
                ?.takeIf { it.isEnabled(user) }
                ?: return false

            appReport.onReportReady(RalriVikEvent(SupportType.VOIP))

            val nextActivityClass = SupportOutgoingCallActivity::class.java
            // userPhone uses the user's own phone when the user, info and phone are present and
            // nullIfEmpty keeps the value. Otherwise the configured defaultPhone is used, so a
            // null user always gets defaultPhone.
            val outgoingCall = OutgoingCall(
                port = telephonySettings.port,
                domain = telephonySettings.domain,
                number = telephonySettings.number,
                userPhone = user?.info?.phone.nullIfEmpty() ?: telephonySettings.defaultPhone,
                userPassword = telephonySettings.password,
                userCredential = telephonySettings.credential
            )
            activity.startActivity(Intent(activity, nextActivityClass).apply {
                putExtra("outgoingCall", outgoingCall)
            })
            return true
        } else {
            return false
        }
    }

    override fun description(): String {
        return "This screen will only work on Android 6.0+ (Marshmallow) and subject to configuration execution"
    }
}
