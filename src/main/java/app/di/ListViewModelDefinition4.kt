package app.di

import app.impl.NavCmdPipeline
import com.welteza.app.model.CheckPasswordTo
import e30.androidApplication
import app.args.nav.CheckPasswordViewModel
import app.livechat2.CheckPasswordStorage
import r30.ParametersHolder
import u30.Scope

object ListViewModelDefinition4 : Function2<Scope, ParametersHolder, CheckPasswordViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CheckPasswordViewModel {
        // Callers must pass two parameters: a List at index 0 and a CheckPasswordTo at index 1.
        // The remaining values come from p1.
        return CheckPasswordViewModel(p1.androidApplication(), p2.elementAt(0, List::class), p1.b(null, NavCmdPipeline::class, null), p2.elementAt(1, CheckPasswordTo::class), p1.b(null, CheckPasswordStorage::class, null))
    }
}
