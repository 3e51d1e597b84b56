package app.di

import app.form.validation.ValidatedInput2
import app.link.LinkEditViewModel
import app.livechat2.LinkStorage

class LinkEditViewModelDefinition : f10.q_2<LinkEditViewModel>(2), Function2<u30.a_2, r30.a_2, LinkEditViewModel> {

    override fun invoke(scope: u30.a_2, parametersHolder: r30.a_2): LinkEditViewModel {
        // Callers must supply a List at parameter index 0; a value of another type fails this
        // cast.
        val list = DefinitionHelper.getParameter(scope, "\$this\$viewModel", parametersHolder, "<name for destructuring parameter 0>", List::class.java, 0) as List<*>
        // The String comes from index 1. Both caller values go to the constructor after the
        // e30.f_2.a value.
        val str = parametersHolder.a(1, f10.a0_2.a(String::class.java)) as String?
        return LinkEditViewModel(e30.f_2.a(scope), str, list as List<ValidatedInput2>, scope.b(null, f10.a0_2.a(LinkStorage::class.java), null) as LinkStorage)
    }

    companion object {
        @JvmField
        val INSTANCE = LinkEditViewModelDefinition()
    }
}
