package keyboard

import androidx.fragment.app.FragmentActivity
import com.welteza.app.uiCore.ChildFragmentAware
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

/**
 * Hands the keyboard state that KeyboardVisibilityEvent reports for [activity] to every
 * ChildFragmentAware fragment in it, the nested ones included.
 */
class KeyboardVisibilityHandler(
    private val activity: FragmentActivity,
) : KeyboardVisibilityEventListener {

    override fun onVisibilityChanged(isOpen: Boolean) {
        activity.supportFragmentManager.fragments.forEach { fragment ->
            ChildFragmentAware.ChildFragmentCollector.collectChildFragments(fragment).forEach {
                (it as ChildFragmentAware).onVisibilityChanged2(isOpen)
            }
        }
    }
}
