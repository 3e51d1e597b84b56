/*
 * A toast message holding only a TextWrapper. Its id is fixed at Int.MIN_VALUE and its data is
 * empty, and the secondary constructors wrap a string resource or a plain string.
 */
package com.welteza.app.model.uiMessage

import androidx.annotation.StringRes
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import java.io.Serializable

class ToastUIMessage(val messageTW: TextWrapper) : UIMessage(Int.MIN_VALUE, emptyMap()), Serializable {
    constructor(@StringRes resId: Int) : this(resId.toTextWrapper())
    constructor(message: String) : this(message.toTextWrapper())
}
