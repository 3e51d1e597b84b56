/*
 * Builds a CheckPasswordViewModel from the Android application, two caller-supplied values and two
 * dependencies resolved from the scope.
 */
package app.di

import app.impl.NavCmdPipeline
import com.welteza.app.model.CheckPasswordTo
import org.koin.android.ext.koin.androidApplication
import app.args.nav.CheckPasswordViewModel
import app.livechat2.CheckPasswordStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CheckPasswordViewModelDefinition : Function2<Scope, ParametersHolder, CheckPasswordViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CheckPasswordViewModel {
        // Callers must pass a List at index 0 and a CheckPasswordTo at index 1.
        // androidApplication() needs Koin started with an Android context.
        return CheckPasswordViewModel(p1.androidApplication(), p2.elementAt(0, List::class), p1.get(NavCmdPipeline::class), p2.elementAt(1, CheckPasswordTo::class), p1.get(CheckPasswordStorage::class))
    }
}
