/*
 * Listens for layout changes of a view and turns that view's height above its minimum into the
 * bottom padding of binding's secondList. The IntRef is shared with the fragment that creates the
 * listener and holds the largest value applied so far. Because of that, the padding never shrinks.
 */
package app.cyvoza.tab

import android.view.View
import app.ui.binding.DualListBinding
import kotlin.jvm.internal.Ref

class PaddingLayoutListener(
    private val padding: Ref.IntRef,
    private val binding: DualListBinding,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The observed view's height above its minimum becomes the list's bottom padding; it only grows.
        val heightDifference = view.height - view.minimumHeight
        // Example: minimumHeight 100 and height 260 give 160. With 120 stored, the padding becomes
        // 160. A later height of 200 gives 100 and is ignored.
        if (heightDifference > padding.element) {
            padding.element = heightDifference
            binding.secondList?.let { list ->
                if (list.paddingBottom != heightDifference) {
                    list.setPadding(list.paddingLeft, list.paddingTop, list.paddingRight, heightDifference)
                }
            }
        }
    }
}
