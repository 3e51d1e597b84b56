package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import com.welteza.app.model.BetKoinHelper
import app.verification3.ChatRoomRequest

class CheckNotificationNavCmd : AbstractNavCmd(), SilenceNavCmd {
    override val zone = Zone.AUTH

    override val uniqueLabel = "Identification. Check notification"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        BetKoinHelper.identificationRepository.checkNotification(ChatRoomRequest.ALL)
        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        // executeWithActivity never touches its activity, so the check runs even when the
        // fragment is null. Both paths return true.
        executeWithActivity(fragment?.activity, args)
        return true
    }
}
