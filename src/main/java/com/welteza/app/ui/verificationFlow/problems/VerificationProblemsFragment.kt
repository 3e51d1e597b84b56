/*
 * Shows the screen for a verification that ran into problems. A message from the navigation
 * arguments, or a default resource string when none is usable, is rendered as HTML with tappable
 * links in the title text. The subtitle text gets a Step1ClickHandler, and a back press runs
 * AuthFinishNavCmd and counts as consumed. The VerificationProcessViewModel comes from Koin and
 * serves as the root component.
 */
package com.welteza.app.ui.verificationFlow.problems

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.uicore.BaseFragment
import com.welteza.app.bet.R
import com.welteza.app.model.OtherScreens
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import app.ui.binding.ScrollTextsBinding
import app.contract.ActivityLinkMovementMethod
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.support.chat.ToolbarActivityModel
import app.util.fromHtml
import app.util.sendModelToActivity
import app.util.setOnClickAction
import verification.flow.Step1ClickHandler
import verification.flow.VerificationProblemsArgs
import verification.flow.VerificationProcessViewModel

class VerificationProblemsFragment : BaseFragment<ScrollTextsBinding>() {

    /**
     * Parsed lazily on first access in onBindingCreated, so the arguments bundle must be set
     * before the view is built.
     */
    private val args: VerificationProblemsArgs by lazy { VerificationProblemsArgs.fromBundle(getSafeArguments()) }

    override fun handleBack(): Boolean {
        AuthFinishNavCmd.execute(this)
        return true
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ScrollTextsBinding {
        return ScrollTextsBinding.inflate(inflater, container, false)
    }

    /**
     * Resolved by Koin on first access and returned by getRootComponent as this screen's root
     * component.
     */
    val viewModel: VerificationProcessViewModel by viewModel()
    override fun getRootComponent(): app.uicore.BaseViewModel = viewModel

    override fun getScreen(): Screen =
        OtherScreens.VERIFICATION_PROBLEMS

    override fun onBindingCreated(binding: ScrollTextsBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        sendModelToActivity(ToolbarActivityModel(titleTW = R.string.verification.toTextWrapper()))

        // A missing or blank description falls back to the default text
        val problemsDescription = args.message?.takeIf { it.isNotBlank() }
            ?: getResourceString(R.string.identification_pro_problems_description_default)
        // The message goes through fromHtml, so markup in it renders as formatting. For example, a
        // null message or one of only spaces falls back to the default resource text, which is
        // parsed in the same way.
        binding.titleText.text = problemsDescription.fromHtml()
        // Gives the title text a movement method built with the hosting activity, so links in the
        // parsed HTML respond to taps.
        binding.titleText.movementMethod = ActivityLinkMovementMethod(activity)

        val clickHandler = Step1ClickHandler(fragment = this@VerificationProblemsFragment)
        // Tapping the subtitle is routed to Step1ClickHandler, which is built with this fragment.
        binding.subtitleText.setOnClickAction(clickHandler)
    }
}
