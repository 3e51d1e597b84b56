/*
 * Detects the soft keyboard opening or closing on each global layout pass and notifies fragments
 * only when that state flips. On a flip it gathers the top-level ChildFragmentAware fragments of
 * the activity's fragment manager, plus what ChildFragmentAware.collectAll returns for their child
 * fragments, and calls onVisibilityChanged2 with the new state.
 */
package keyboard

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import activityhost.ActivityHost
import app.util.getFragmentManager
import com.welteza.app.uiCore.BaseActivity
import com.welteza.app.uiCore.ChildFragmentAware

/**
 * зарегаться [ViewTreeObserver.addOnGlobalLayoutListener] и отрегаться
 * [ViewTreeObserver.removeOnGlobalLayoutListener]
 * */
class KeyboardVisibilityListener(
    private val rootView: View,
    private val host: ActivityHost,
) : ViewTreeObserver.OnGlobalLayoutListener {

    companion object {
        private const val ESTIMATED_KEYBOARD_HEIGHT = 0.15
    }


    private val visibleFrame = Rect()
    /**
     * Starts false, so a first pass with the keyboard closed notifies nobody.
     */
    private var keyboardOpen = false

    override fun onGlobalLayout() {
        keyboardOpen.let { wasOpen ->
            rootView.getWindowVisibleDisplayFrame(visibleFrame)
            val heightDiff = rootView.rootView.height - visibleFrame.height()
            // Open when over 15% of the root height is hidden: a 2000 px root and a 1500 px
            // visible frame give a 500 px gap, above the 300 px threshold.
            val nowOpen = heightDiff > rootView.rootView.height * ESTIMATED_KEYBOARD_HEIGHT

            if (nowOpen != wasOpen) {
                keyboardOpen = nowOpen

                // Must be null or a BaseActivity or the cast throws; when null, the flip is
                // recorded but nobody is notified.
                val activity = host.activity as BaseActivity?
                val awareFragments: List<ChildFragmentAware> = if (activity == null) {
                    emptyList()
                } else {
                    val found = ArrayList<ChildFragmentAware>()
                    getFragmentManager(activity)?.fragments?.forEach { fragment ->
                        // сам фрагмент и все вложенные фрагменты
                        val fromFragment = ArrayList<ChildFragmentAware>()
                        if (fragment is ChildFragmentAware) {
                            fromFragment.add(fragment)
                        }
                        fragment.childFragmentManager.fragments.forEach { child ->
                            fromFragment.addAll(ChildFragmentAware.collectAll(child))
                        }
                        found.addAll(fromFragment)
                    }
                    found
                }

                awareFragments
                    .forEach { fragment ->
                        fragment.onVisibilityChanged2(nowOpen)
                    }
            }
        }
    }

}
