/*
 * Builds a DalvaZaEventsViewModel for one club: the club id comes from parameter 0, and the
 * repository and mapper come from the scope by their Impl classes.
 */
package app.di

import app.dalvaza.DalvaZaEventsViewModel
import app.melravel.LeaderItemsMapper
import app.melravel.LeaderItemsMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.DalvaZaRepository
import app.repository.impl.DalvaZaRepositoryImpl

object DalvaZaEventsViewModelFactory: Function2<Scope, ParametersHolder, DalvaZaEventsViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): DalvaZaEventsViewModel {
        // The id is requested by the boxed Integer class and read through Number.toInt(), so a
        // parameter that is not a number fails at the cast.
        val clubId = (DefinitionHelper.getParameter(scope, "\$this\$viewModel", params, "<name for destructuring parameter 0>", Int::class.javaObjectType, 0) as Number).toInt()
        // The Impl instances are cast to the interfaces the constructor takes.
        return DalvaZaEventsViewModel(clubId, scope.get(DalvaZaRepositoryImpl::class) as DalvaZaRepository, scope.get(LeaderItemsMapperImpl::class) as LeaderItemsMapper)
    }
}
