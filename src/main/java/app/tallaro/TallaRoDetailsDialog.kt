/*
 * Shows a full-width dialog that wraps its content height, built from the first details layout
 * binding, whose one action is a close button that dismisses it. The theme is set in onCreate,
 * side margins are added once the view exists, and the click handler is attached when the binding
 * is reported ready.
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
import com.welteza.app.bet.databinding.DialogTallaRoDetails1Binding
import org.koin.androidx.viewmodel.ext.android.viewModel

class TallaRoDetailsDialog : BaseDialogFragment<DialogTallaRoDetails1Binding>() {

    override val viewModel: PlaceholderViewModel by viewModel()

    override val dialogWidth: Int
        get() = FrameLayout.LayoutParams.MATCH_PARENT

    override val dialogHeight: Int
        get() = FrameLayout.LayoutParams.WRAP_CONTENT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before the dialog is built, so the custom theme takes effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (view.layoutParams as? FrameLayout.LayoutParams)?.apply {
            val margin = resources.getDimensionPixelSize(R.dimen.normalSpace)
            setMargins(margin, 0, margin, 0)
        }

    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogTallaRoDetails1Binding {
        return DialogTallaRoDetails1Binding.inflate(inflater, container, false)
    }

    override fun onBindingCreated(binding: DialogTallaRoDetails1Binding, savedInstanceState: Bundle?) {
        binding.closeButton.setOnClickAction {
            // Dismisses even after state was saved, where a plain dismiss would throw.
            dismissAllowingStateLoss()
        }
    }
}
