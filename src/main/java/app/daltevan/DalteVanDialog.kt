/*
 * Shows a full-height bottom sheet whose list is filled from a view model, which is built with the
 * Screen passed in the "from_screen" argument. The view model's content is observed and handed to
 * the adapter, the close image dismisses the sheet, and navigation commands from the list are
 * executed against the host activity. The sheet's theme follows the app's UITheme, with SYSTEM
 * taking the device's dark mode.
 */
package app.daltevan

import adapter.FlexibleItemAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.profile.header.NavCmdEvents
import app.ui.binding.PhotoListBinding
import app.uicore.BaseBottomSheetDialog
import app.uicore.BaseViewModel
import app.util.isDarkTheme
import app.util.setOnClickAction
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.bet.R
import com.welteza.app.model.Screen
import com.welteza.app.model.UITheme
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DalteVanDialog: BaseBottomSheetDialog<PhotoListBinding>(), NavCmdEvents {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Built with this dialog, which implements NavCmdEvents, so the adapter can pass it to rows as
     * their navigation listener.
     */
    private val couponAdapter = FlexibleItemAdapter(this)

    internal val viewModel: DalteVanDialogViewModel by viewModel {
        // requireArguments() throws if the dialog has no arguments, and the cast fails if
        // "from_screen" is missing or is not a Screen.
        parametersOf(requireArguments().getSerializable("from_screen") as Screen)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PhotoListBinding {
        return PhotoListBinding.inflate(inflater, container, false)
    }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun getScreen(): Screen = Screen.COUPON_SETTINGS

    override fun subscribeObservers() {
        super.subscribeObservers()
        // If content is null, nothing is observed, and null emissions are skipped so the adapter
        // keeps its last items.
        viewModel.content?.observe(viewLifecycleOwner) { items ->
            if (items != null) couponAdapter.setItems(items)
        }
    }

    override fun onBindingCreated(binding: PhotoListBinding, savedInstanceState: Bundle?) {
        // Dismisses without throwing even if the host state has already been saved.
        binding.image.setOnClickAction { dismissAllowingStateLoss() }
        binding.list.adapter = couponAdapter
        binding.list.layoutManager = WrappedLinearLayoutManager(context)
    }

    override fun onBottomSheetViewCreated(bottomSheetView: View, bottomSheetBehavior: BottomSheetBehavior<*>) {
        // Sheet fills the parent's height.
        bottomSheetView.layoutParams =
            bottomSheetView.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
        bottomSheetView.setBackgroundColor(Color.TRANSPARENT)

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        // The half-expanded ratio must stay below 1, so this value puts that state at almost full
        // height.
        bottomSheetBehavior.halfExpandedRatio = 0.9999999f

        // Posted so the height is read after layout; the peek then equals the full sheet, and
        // collapsing still shows all of it.
        bottomSheetView.post { bottomSheetBehavior.peekHeight = bottomSheetView.height }
    }

    override fun getThemeStyle(theme: UITheme): Int = when (theme) {
        UITheme.LIGHT -> R.style.BottomSheetDialogNoKeyboard_Light
        UITheme.DARK -> R.style.BottomSheetDialogNoKeyboard_Dark
        UITheme.SYSTEM -> {
            if (requireContext().isDarkTheme()) {
                R.style.BottomSheetDialogNoKeyboard_Dark
            } else {
                R.style.BottomSheetDialogNoKeyboard_Light
            }
        }

    }

    override fun navigate(type: String?, navCmd: NavCmd) {
        // The type argument is ignored.
        navCmd.execute(activity)
    }
}
