package app.selectphoto

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import adapter.FlexibleItemAdapter
import app.navigation.actions.ItemListener
import app.uicore.BaseBottomSheetDialog
import app.uicore.BaseViewModel
import app.util.setOnClickAction
import callbacks2.Consumer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import databinding.DialogSelectorBinding
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The photo picker opened by SelectPhotoNavCmd. A chosen PhotoSource goes to the fragment (or
 * activity) that shows the dialog when it is an ItemListener, else to the screen shown in that
 * navigation host (a screen's commands run on its host), then the dialog closes.
 */
class SelectPhotoDialog : BaseBottomSheetDialog<DialogSelectorBinding>(), Consumer {

    private val viewModel by viewModel<SelectPhotoViewModel> {
        parametersOf(
            arguments?.getSerializable("SelectPhotoDialog_image_file") as File?,
            arguments?.getInt("SelectPhotoDialog_request_code") ?: 0
        )
    }
    private val adapter = FlexibleItemAdapter(this)

    override fun getViewModel(): BaseViewModel = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogSelectorBinding =
        DialogSelectorBinding.inflate(inflater, container, false)

    override fun subscribeObservers() {
        super.subscribeObservers()
        viewModel.items.observe(viewLifecycleOwner) { adapter.updateItems(it) }
    }

    override fun onBindingCreated(binding: DialogSelectorBinding, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = WrappedLinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.closeButton.setOnClickAction { dismissAllowingStateLoss() }
    }

    override fun onBottomSheetViewCreated(bottomSheetView: View, bottomSheetBehavior: BottomSheetBehavior<*>) {
        bottomSheetView.setBackgroundColor(Color.TRANSPARENT)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun accept(item: Any?) {
        // Only the camera and device rows are handed on; the view row's file has no viewer here.
        val source = item as? PhotoSource ?: return
        (parentFragment as? ItemListener ?: parentFragment?.childFragmentManager?.primaryNavigationFragment as? ItemListener ?: activity as? ItemListener)?.onEvent(source)
        dismissAllowingStateLoss()
    }
}
