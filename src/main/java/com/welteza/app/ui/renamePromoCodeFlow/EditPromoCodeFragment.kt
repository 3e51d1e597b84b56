/*
 * Shows a one-field form for editing a promo code, validated by a single required rule. Both the
 * submit button and the keyboard's IME action hand this fragment to save handlers. The base input
 * fragment supplies fieldIds for the view model and calls onFieldsChanged on each model change.
 * That callback re-syncs the field enabled state, the submit button and the title, and animates
 * layout changes. The toolbar uses a fixed title and is placed in the same frame view that gets
 * the configured background color.
 */
package com.welteza.app.ui.renamePromoCodeFlow

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.OtherScreens
import com.welteza.app.model.Screen
import com.welteza.app.model.textWrapper.toTextWrapper
import app.uicore.BaseDrawerInputFragment
import app.uicore.BaseInputViewModel
import app.ui.binding.EditTextFormBinding2 as EditTextFormBinding
import app.ui.dialogs.ClearableEditTextController
import app.ui.toolbar.ToolbarController
import app.nav.editpromocode.BasePromoCodeModel
import app.nav.editpromocode.EditPromoCodeFragmentArgs
import app.nav.editpromocode.EditPromoCodeViewModel
import app.nav.editpromocode.SaveActionHandler
import app.nav.editpromocode.SaveClickHandler
import app.form.validation.EditTextInputWidget
import app.form.validation.ValidatedInput
import app.form.validation.requiredRule
import app.util.booleanToInt
import app.util.setImeActionCallback
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import app.util.animateLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EditPromoCodeFragment : BaseDrawerInputFragment<EditTextFormBinding, BasePromoCodeModel>() {

     /**
      * fieldIds comes from the base class. createViewModel returns this same instance, so the base
      * class and this fragment share one view model.
      */
     val viewModel: EditPromoCodeViewModel by viewModel {
        parametersOf(fieldIds)
    }
    private val args: EditPromoCodeFragmentArgs by lazy {
        EditPromoCodeFragmentArgs.fromBundle(safeArguments)
    }

    override fun getIxreRenBundle3(): IxreRenBundle = args.ixreRenBundle

    /**
     * Returning null gives the base class no scroll container for this form.
     */
    override fun getScrollView(): NestedScrollView? = null

    override fun getScreen(): Screen = OtherScreens.EDIT_PROMO_CODE

    override fun createViewModel(): BaseInputViewModel<BasePromoCodeModel> = viewModel

    override fun onBindingCreated(binding: EditTextFormBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // The button and the IME action (set below) both receive this fragment, so either can
        // start a save.
        binding.submitButton.setOnClickAction(SaveClickHandler(this))

        val promoCodeEditText = binding.inputField.internalEditText
        // Upper-case characters without word suggestions
        promoCodeEditText.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        promoCodeEditText.setImeActionCallback(SaveActionHandler(this))
    }

    override fun onFieldsChanged(
        binding: EditTextFormBinding,
        currentModel: BasePromoCodeModel,
        formStateChangingType: Int
    ) {
        // Fields are disabled while the model reports work in progress and re-enabled as soon as
        // it does not.
        with(currentModel) {
            if (isInProgress()) {
                setFieldsEnabled(false)
            } else {
                setFieldsEnabled(true)
            }

            binding.submitButton.applyModel(getButtonState())

            binding.titleText.setTextIfChanged(getHintText())
            // The title is shown only while the input has no error text (null or empty), so an
            // error message takes its place.
            val errorMessage = binding.inputField.error
            // The Boolean from setVisibleOrGone becomes 0 or 1 and is added to
            // formStateChangingType. Any positive sum, such as 1 + 0 when only the title toggles,
            // animates the container for 250 ms.
            val titleVisibilityChangingType =
                booleanToInt(binding.titleText.setVisibleOrGone(errorMessage.isNullOrEmpty()))
            if (titleVisibilityChangingType + formStateChangingType > 0) {
                binding.container.animateLayout(250L)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): EditTextFormBinding {
        return EditTextFormBinding.inflate(inflater, container, false)
    }

    /**
     * One required input whose empty value produces the validation_promo_code_is_empty message.
     */
    override fun createFieldStates(binding: EditTextFormBinding): List<ValidatedInput> {
        return listOf(
            ValidatedInput(
                widget = EditTextInputWidget(binding.inputField),
                rules = listOf(
                    requiredRule(R.string.validation_promo_code_is_empty, this),
                ),
                required = true
            ),
        )
    }

    /**
     * Only binding.frame is recolored from the config.
     */
    override fun createColorChangers(config: ColorConfig, binding: EditTextFormBinding): List<com.welteza.app.model.ColorChanger.Model.ViewBackground> {
        return createViewBackgrounds(
            arrayOf(
                binding.frame
            ),
            config
        )
    }

    override fun onBindingReady(binding: EditTextFormBinding) {
        // The controller is constructed and not stored. Its effect on the input field comes from
        // construction alone.
        ClearableEditTextController(binding.inputField)
    }

    override fun createToolbarController(
        activity: FragmentActivity,
        binding: EditTextFormBinding
    ): ToolbarController {
        // The toolbar goes into binding.frame, the same view recolored by createColorChangers.
        return createToolbarPresenter(
            titleTW = R.string.edit_promo_code_title.toTextWrapper(),
            activity = activity,
            toolbarContainer = binding.frame
        )
    }
}
