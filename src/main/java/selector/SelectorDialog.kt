/*
 * Shows a bottom sheet listing the items of a SelectorBundle read from the fragment arguments, and
 * hands the tapped item to every SelectorResultListener it can reach. onBindingCreated fills in
 * the title, sets up the list and close button, and submits the items. The dialog passes itself to
 * the adapter as its Consumer. accept gathers listeners from the hosting activity and its fragment
 * tree, delivers the item together with the same bundle, then dismisses.
 */
package selector

import adapter.FlexibleItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import app.ui.balance.PlaceholderViewModel
import app.uicore.BaseBottomSheetDialog
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.getFragmentManagerOrNull
import callbacks2.Consumer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import databinding.DialogSelectorBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectorDialog : BaseBottomSheetDialog<ViewBinding>(), Consumer {
    override fun getViewModel(): app.uicore.BaseViewModel = viewModel
    private val viewModel by viewModel<PlaceholderViewModel>()
    private val adapter = FlexibleItemAdapter(this)

    /**
     * Read lazily on first use in onBindingCreated. The cast is to a non-null type, so a missing
     * argument throws instead of yielding null.
     */
    private val selectorBundle by lazy {
        arguments?.getSerializable(PKEY_SELECTOR_BUNDLE) as SelectorBundle
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return DialogSelectorBinding.inflate(inflater, container, false)
    }

    override fun onBindingCreated(binding: ViewBinding, savedInstanceState: Bundle?) {
        // createBinding always inflates DialogSelectorBinding, so this cast holds and smart-casts
        // binding for the lines below.
        binding as DialogSelectorBinding

        binding.titleTextView.setTextIfChanged(selectorBundle.createTitle(context))
        binding.recyclerView.apply {
            layoutManager = WrappedLinearLayoutManager(this@SelectorDialog.context)
            adapter = this@SelectorDialog.adapter
        }

        binding.closeButton.setOnClickAction { dismissAllowingStateLoss() }

        adapter.submitList(selectorBundle.createItems(context))
    }

    override fun onBottomSheetViewCreated(bottomSheetView: View, bottomSheetBehavior: BottomSheetBehavior<*>) {
        // A colour int of 0 is fully transparent, so the sheet's own layout supplies the visible
        // background.
        bottomSheetView.setBackgroundColor(ZERO)
        bottomSheetBehavior.state = STATE_EXPANDED
    }

    /**
     * With no attached activity, nobody is notified, but the dialog still closes.
     */
    override fun accept(item: Any?) {
        activity
            ?.collectSelectorResultListeners()
            ?.forEach {
                it.deliverResult(result = item, selectorBundle = selectorBundle)
            }

        dismissAllowingStateLoss()
    }

    // Gathers the activity and every fragment below it that listens for the selection.
    private fun FragmentActivity.collectSelectorResultListeners(): ArrayList<SelectorResultListener> {
        val result = ArrayList<SelectorResultListener>()

        // The activity is added first, then fragments in manager order, so the activity receives
        // the result before any fragment.
        if (this is SelectorResultListener) {
            result += this
        }

        // If no fragment manager is returned, only the activity itself can be a listener.
        getFragmentManagerOrNull()?.fragments?.forEach {
            result += SelectorResultListener.ListenerCollector.collectListeners(it)
        }

        return result
    }

    companion object {
        const val ZERO = 0
        private const val PKEY_SELECTOR_BUNDLE = "SelectorDialog_selector_bundle"
    }
}
