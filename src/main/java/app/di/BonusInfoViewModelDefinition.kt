/*
 * Builds a BonusInfoViewModel for one server bonus supplied by the caller at injection time, and
 * takes the bonus mapper, Application and user repository from the Koin scope.
 */
package app.di

import app.bonus.info.BonusInfoMapper
import app.repository.impl.UserRepositoryImpl
import com.welteza.app.model.Bonus
import ui.bonusinfo.BonusInfoViewModel
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BonusInfoViewModelDefinition : Lambda<BonusInfoViewModel>(2), Function2<Scope, ParametersHolder, BonusInfoViewModel> {
    /**
     * Arguments are positional, so the bonus goes first. Every injection site must pass it,
     * because Koin throws when no parameter exists at index 0.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = BonusInfoViewModel(
        // the bonus is the first parameter passed by the caller
        parameters.elementAt<Bonus.ServerBonus>(0, Bonus.ServerBonus::class),
        scope.get<BonusInfoMapper>(),
        scope.androidApplication(),
        scope.get<UserRepositoryImpl>(),
    )
}
