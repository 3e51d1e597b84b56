/*
 * Koin definition that builds a LinkEditViewModel from two caller parameters, a List at index 0
 * and a String at index 1, plus the application and a LinkStorage looked up from the scope.
 */
package app.di

import app.form.validation.ValidatedInput2
import app.link.LinkEditViewModel
import app.livechat2.LinkStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication
import kotlin.jvm.internal.Lambda

class LinkEditViewModelDefinition : Lambda<LinkEditViewModel>(2), Function2<Scope, ParametersHolder, LinkEditViewModel> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LinkEditViewModel {
        // Index 0 must hold a List; the later cast to List<ValidatedInput2> is unchecked, so wrong
        // element types surface only when the view model reads them.
        val list = DefinitionHelper.getParameter(scope, "\$this\$viewModel", parametersHolder, "<name for destructuring parameter 0>", List::class.java, 0) as List<*>
        // The String comes from index 1. Both caller values go to the constructor after the
        // androidApplication() value.
        val str = parametersHolder.elementAt(1, String::class) as String?
        return LinkEditViewModel(scope.androidApplication(), str, list as List<ValidatedInput2>, scope.get(LinkStorage::class) as LinkStorage)
    }

    companion object {
        @JvmField
        val INSTANCE = LinkEditViewModelDefinition()
    }
}
