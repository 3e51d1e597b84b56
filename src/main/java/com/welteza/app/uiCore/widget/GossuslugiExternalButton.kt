/*
 * Inflates its fixed layout into itself and adds no state or logic, so its look comes only from
 * that layout and the attributes given to ConstraintLayout.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.welteza.app.bet.R

class GossuslugiExternalButton : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.widget_ixberix_external_button, this)
    }
}
