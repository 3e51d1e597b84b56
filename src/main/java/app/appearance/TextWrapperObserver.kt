/*
 * Sets a radio filter's title from each observed value. Nulls are skipped and leave the old text.
 * A value that is not a TextWrapper throws at the cast.
 */
package app.appearance

import androidx.lifecycle.Observer
import app.ui.binding.RadioFilterBinding
import com.welteza.app.model.textWrapper.TextWrapper
import app.util.setWrappedText

class TextWrapperObserver<T>(private val binding: RadioFilterBinding) : Observer<T> {

    override fun onChanged(value: T) {
        if (value != null) {
            val androidStringRes = value as TextWrapper

            binding.titleText.setWrappedText(androidStringRes)
        }
    }
}
