/*
 * Shows a bottom sheet confirming drive activation. createBinding inflates the layout and checks
 * its required views, onBindingCreated makes the caption dismiss the dialog and shortens the
 * animation, and onBottomSheetViewCreated expands the sheet over a transparent container.
 * onBindingCreated casts its binding to LottieTextBinding, so it relies on receiving what
 * createBinding returned.
 */
@file:OptIn(KoinInternalApi::class)

package app.args.drive

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.bet.R
import app.ui.binding.LottieTextBinding
import app.ui.balance.PlaceholderViewModel
import app.util.setOnClickAction
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import app.uicore.BaseBottomSheetDialog
import org.koin.core.annotation.KoinInternalApi

class DriveActivatedDialog : BaseBottomSheetDialog<ViewBinding>() {

    /**
     * Created on first read of value, in getViewModel. It is kept in this dialog's own
     * viewModelStore and built by a factory from this fragment's Koin scope, with no qualifier.
     */
    private val viewModelLazy = createViewModelLazy(
        PlaceholderViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            getViewModelFactory(
                owner = this,
                clazz = PlaceholderViewModel::class,
                qualifier = null,
                scope = getKoinScope()
            )
        }
    )

    /**
     * Checks close_button, description_text_view, lottie_animation_view and title_text_view in
     * that order, advancing missingId before each check. The description and title views are only
     * tested for presence, not kept in the binding.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.dialog_drive_activated, container, false)
        // id of the first required view that is missing from the layout
        var missingId = R.id.close_button
        val closeButton = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.close_button)
        if (closeButton != null) {
            missingId = R.id.description_text_view
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.description_text_view) != null) {
                missingId = R.id.lottie_animation_view
                val animation = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.lottie_animation_view)
                if (animation != null) {
                    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                    val root = view as ConstraintLayout
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title_text_view) != null) {
                        return LottieTextBinding(closeButton, root, animation)
                    }
                    missingId = R.id.title_text_view
                }
            }
        }
        // Reached only when a check fails. For example, with the animation view absent, missingId
        // is lottie_animation_view and its full resource name goes into the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getViewModel(): PlaceholderViewModel {
        return viewModelLazy.value
    }

    override fun onBindingCreated(binding: ViewBinding, savedInstanceState: Bundle?) {
        val binding = binding as LottieTextBinding

        // A click on the caption dismisses the dialog, allowing state loss.
        setOnClickAction(binding.caption, DriveActivatedDismissAction(this))

        // Playback stops at 85% of the animation instead of its end.
        binding.animation.setMaxProgress(0.85f)
    }

    override fun onBottomSheetViewCreated(
        bottomSheetView: View,
        bottomSheetBehavior: BottomSheetBehavior<*>,
    ) {
        // With the sheet container transparent, only the layout's own drawing shows.
        bottomSheetView.setBackgroundColor(Color.TRANSPARENT)
        // Forces the sheet fully open.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }
}
