/*
 * Exposes the support options as LiveData, read once from the options provider at construction,
 * and keeps a token provider public.
 */
package support

import androidx.lifecycle.MutableLiveData
import app.repository.TokenProvider
import app.support.SupportOptionsProvider
import app.uicore.BaseViewModel

class SupportViewModel(
    ralriVikContentMapper: SupportOptionsProvider,
    val supportRepository: TokenProvider,
) : BaseViewModel() {
    val supportContent = MutableLiveData(ralriVikContentMapper.getOptions())
}
