/*
 * Shows the screen for a finished verification. When the binding is created, it sets the host
 * activity's toolbar title to the verification string and attaches an AuthFinishClickHandler to
 * the content text. A back press runs AuthFinishNavCmd instead. The VerificationViewModel comes
 * from Koin and serves as the root component.
 */
package com.welteza.app.ui.verificationFlow.completed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.uicore.BaseFragment
import com.welteza.app.bet.R
import com.welteza.app.model.OtherScreens
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import app.ui.binding.ScrollTextBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.support.chat.ToolbarActivityModel
import app.util.sendModelToActivity
import app.util.setOnClickAction
import verification4.AuthFinishClickHandler
import verification4.VerificationViewModel

class VerificationCompletedFragment : BaseFragment<ScrollTextBinding>() {

    /**
     * Runs AuthFinishNavCmd and returns true, so the back press counts as consumed here and does
     * not pass on to other back handling.
     */
    override fun handleBack(): Boolean {
        AuthFinishNavCmd.execute(this)
        return true
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ScrollTextBinding {
        // Passes false for attachToParent because the fragment framework attaches the returned
        // root view to the container itself.
        return ScrollTextBinding.inflate(inflater, container, false)
    }

    val viewModel: VerificationViewModel by viewModel()
    override fun getRootComponent(): app.uicore.BaseViewModel = viewModel

    override fun getScreen(): Screen =
        OtherScreens.VERIFICATION_COMPLETED

    override fun onBindingCreated(binding: ScrollTextBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        // Sends the title to the activity each time the binding is created, so a recreated view
        // sets the toolbar again.
        sendModelToActivity(ToolbarActivityModel(titleTW = R.string.verification.toTextWrapper()))

        val clickHandler = AuthFinishClickHandler(fragment = this@VerificationCompletedFragment)
        binding.contentText.setOnClickAction(clickHandler)
    }
}
