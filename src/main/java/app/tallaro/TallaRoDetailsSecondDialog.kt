/*
 * Presents a second details dialog, matching the first but inflating the second details layout
 * binding. It fills the width, wraps its content height, applies the custom theme during onCreate
 * and adds horizontal margins in onViewCreated. The close button is wired once the binding exists.
 */
package app.tallaro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import app.ui.balance.PlaceholderViewModel
import app.uicore.BaseDialogFragment
import app.util.setOnClickAction
import com.welteza.app.bet.R
import com.welteza.app.bet.databinding.DialogTallaRoDetails2Binding
import org.koin.androidx.viewmodel.ext.android.viewModel

class TallaRoDetailsSecondDialog : BaseDialogFragment<DialogTallaRoDetails2Binding>() {

    override val viewModel: PlaceholderViewModel by viewModel()

    override val dialogWidth: Int
        get() = FrameLayout.LayoutParams.MATCH_PARENT

    override val dialogHeight: Int
        get() = FrameLayout.LayoutParams.WRAP_CONTENT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to come before the dialog is created, or the theme is ignored.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (view.layoutParams as? FrameLayout.LayoutParams)?.apply {
            val margin = resources.getDimensionPixelSize(R.dimen.normalSpace)
            setMargins(margin, 0, margin, 0)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogTallaRoDetails2Binding {
        // Passing false leaves attaching the view to the fragment machinery rather than to the
        // container here.
        return DialogTallaRoDetails2Binding.inflate(inflater, container, false)
    }

    override fun onBindingCreated(binding: DialogTallaRoDetails2Binding, savedInstanceState: Bundle?) {
        binding.closeButton.setOnClickAction {
            // Lets the dialog close even after onSaveInstanceState, without the exception a normal
            // dismiss raises.
            dismissAllowingStateLoss()
        }
    }
}
