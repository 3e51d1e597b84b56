/*
 * Settings screen reporting Screen.SETTINGS. Confirm asks the view model's
 * identificationRepository to check notifications for ChatRoomRequest.ALL, and dismiss posts
 * IdentNavCmd.
 */
package com.welteza.app.ui.settingsFlow

import app.callbacks4.ViewCallbacks
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.IdentNavCmd
import app.verification3.ChatRoomRequest
import settings.SettingsFragment as BaseSettingsFragment

class SettingsFragment: BaseSettingsFragment(), ViewCallbacks {

    override fun getScreen() = Screen.SETTINGS

    override fun onConfirm() {
        viewModel.identificationRepository.checkNotification(ChatRoomRequest.ALL)
    }

    override fun onDismiss() {
        viewModel.postNavCommand(IdentNavCmd)
    }
}
