/*
 * Opens the LiveChat ChatWindowActivity, passing as intent extras the licence number, the visitor
 * name and optional email, a chat group built from the current user and language settings, and the
 * session fields. A null activity or an empty licence returns false; an empty licence also shows a
 * long toast. The fragment path forwards to the activity path.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.content.Intent
import android.widget.Toast

import androidx.fragment.app.Fragment

import app.analytics2.RalriVikEvent

import app.repository.getUser
import com.livechatinc.inappchat.ChatWindowActivity
import com.welteza.app.bet.R
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.SupportType
import com.welteza.app.model.createChatGroup
import com.welteza.app.model.livechat.ChatType

internal class LivechatWebNavCmd : AbstractNavCmd() {

    override val uniqueLabel: String
        get() = "Livechat Web"

    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        activity ?: return false

        val licenceNumber = remoteSettingsGetter.localeConfig.livechatSettings.licenseId
        if (licenceNumber.isEmpty()) {
            Toast.makeText(activity, R.string.err_live_chat_license_empty, Toast.LENGTH_LONG).show()
            return false
        }

        val fields = KoinHelper.techInfoRepository.getSessionFields(ChatType.WEB)

        val chatGroup = createChatGroup(userRepository.getUser(), languageSettings)

        val intent = Intent(activity, ChatWindowActivity::class.java)
        intent.putExtra("KEY_LICENCE_NUMBER", licenceNumber)
        intent.putExtra("KEY_VISITOR_NAME", fields.visitorName)
        // Without an email, the extra is left out entirely rather than written as null.
        fields.visitorEmail?.let {
            intent.putExtra("KEY_VISITOR_EMAIL", it)
        }
        intent.putExtra("KEY_GROUP_ID", chatGroup)

        // Session fields are written after the fixed extras, so a field that shares one of those
        // keys replaces its value.
        fields.fields.forEach {
            intent.putExtra(it.key, it.value)
        }

        appReport.onReportReady(RalriVikEvent(SupportType.CHAT_WEB_VIEW))

        activity.startActivity(intent)

        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        // A null fragment, or one with no activity, gives a null activity, which returns false at
        // the first check.
        return executeWithActivity(fragment?.activity, args)
    }
}
