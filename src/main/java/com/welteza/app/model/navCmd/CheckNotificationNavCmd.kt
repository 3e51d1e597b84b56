package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import com.welteza.app.model.BetKoinHelper
import app.verification3.ChatRoomRequest

class CheckNotificationNavCmd : AbstractNavCmd(), SilenceNavCmd {
    override val zone = Zone.AUTH

    override val uniqueLabel = "Identification. Check notification"

    override fun Activity?.executeWithActivity(args: Map<String, Any?>): Boolean {
        BetKoinHelper.identificationRepository.checkNotification(ChatRoomRequest.ALL)
        return true
    }

    override fun Fragment?.executeWithFragment(args: Map<String, Any?>): Boolean {
        // executeWithActivity never touches its receiver, so the check runs even when this
        // fragment is null. Both paths return true.
        this?.requireActivity().executeWithActivity(args)
        return true
    }
}
