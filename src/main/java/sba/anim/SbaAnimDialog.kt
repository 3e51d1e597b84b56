/*
 * Full-screen dialog that plays a bonus chest animation described by an SbaAnimBundle taken from
 * its arguments. It builds a three-image binding by hand, places the closed and opened chest
 * images at the bundle's margins and loads them, and calls onChestOpened on chest pages in the
 * activity once bound and onChestClosed on dismiss. Its view model posts AnimListener events, and
 * each one is run against this dialog, its binding and the chest.
 */
@file:OptIn(KoinInternalApi::class)

package sba.anim

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.binding.ConstraintIconTripleBinding
import app.uicore.BaseDialogFragment
import app.uicore.BaseViewModel
import app.util.loadResourceImage
import app.util.setMarginsDefault
import com.welteza.app.bet.R
import com.welteza.app.model.SbaAnimBundle
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory

class SbaAnimDialog : BaseDialogFragment<ViewBinding>() {

    /**
     * Read lazily from the arguments; if the key is absent, the cast of null fails, so arguments
     * must be set before first use.
     */
    val animBundle: SbaAnimBundle by lazy {
        arguments?.getSerializable("SbaAnimDialog_bundle") as SbaAnimBundle
    }

    // View model kept in this fragment's ViewModelStore, its factory taken from the fragment's scope
    override val viewModel: SbaAnimViewModel by run {
        val ownerProducer = { this }
        createViewModelLazy(
            SbaAnimViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer = {
                val scope = getKoinScope()
                KoinViewModelFactory(SbaAnimViewModel::class, scope)
            }
        )
    }

    /**
     * Both sizes are MATCH_PARENT, so the dialog fills the window.
     */
    override val dialogWidth: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT
    override val dialogHeight: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.dialog_sba_anim, container, false)
        // missingId always holds the ID about to be looked up, so the exception names the first
        // view absent; for example, if the closed image is found but the opened one is not, it
        // names chest_opened_image_view.
        var missingId = R.id.chest_closed_image_view
        val closedImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.chest_closed_image_view)
        if (closedImage != null) {
            missingId = R.id.chest_opened_image_view
            val openedImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.chest_opened_image_view)
            if (openedImage != null) {
                missingId = R.id.gif_image_view
                val gifImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.gif_image_view)
                if (gifImage != null) {
                    // The root must be a ConstraintLayout; the images are passed in the order
                    // closed, opened, gif.
                    return ConstraintIconTripleBinding(view as ConstraintLayout, closedImage, openedImage, gifImage)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun subscribeObservers() {
        super.subscribeObservers()

        // Observed with the view lifecycle, so events stop once the view is destroyed; a null
        // listener or a null binding drops the event.
        viewModel.events.observe(viewLifecycleOwner) { listener ->
            listener?.onAnimStarted(this, binding as ConstraintIconTripleBinding? ?: return@observe, animBundle.sbaBonusChest)
        }
    }

    override fun onBindingCreated(binding: ViewBinding, savedInstanceState: Bundle?) {
        // createBinding returns only this type or throws, so the cast holds.
        binding as ConstraintIconTripleBinding

        with (binding) {
            // Both chest images get the same margins from the bundle, so they overlap at one spot.
            secondIconView.setMarginsDefault(left = animBundle.left, top = animBundle.top)
            firstIconView.setMarginsDefault(left = animBundle.left, top = animBundle.top)

            secondIconView.loadResourceImage(animBundle.sbaBonusChest.openedResId)
            firstIconView.loadResourceImage(animBundle.sbaBonusChest.closedResId)
        }
        chestPages().forEach { it.onChestOpened(animBundle.sbaBonusChest) }
    }

    /** The chest pages under the dialog, which hide their chest while the dialog draws it and take it back once it closes. */
    private fun chestPages() = activity?.supportFragmentManager?.fragments.orEmpty().flatMap { BonusChestListener.ListenerCollector.collectListeners(it) }

    override fun onDismiss(dialog: DialogInterface) {
        // Pages are told the chest closed before super.onDismiss runs.
        chestPages().forEach { it.onChestClosed(animBundle.sbaBonusChest) }
        super.onDismiss(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate so the theme is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.SbaAnimDialogTheme)
    }

}
