/*
 * Links an AmountView to AmountViewEvents: bind registers shake and error observers on the given
 * lifecycle owner, each acting on this view.
 */
package ui.amountview

import androidx.lifecycle.LifecycleOwner
import com.welteza.app.uiCore.widget.AmountView

class AmountViewBinder(val amountView: AmountView) {

    fun bind(lifecycleOwner: LifecycleOwner, amountViewEvents: AmountViewEvents) {
        with(amountViewEvents) {
            shake.observe(lifecycleOwner, AmountShakeObserver(this@AmountViewBinder))
            error.observe(lifecycleOwner, AmountErrorObserver(this@AmountViewBinder))
        }
    }
}
