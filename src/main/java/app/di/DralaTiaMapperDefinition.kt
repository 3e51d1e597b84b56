package app.di

import app.match.DralaTiaMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DralaTiaMapperDefinition: Function2<Scope, ParametersHolder, DralaTiaMapperImpl> {
    /**
     * Every call of this function constructs a new DralaTiaMapperImpl.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): DralaTiaMapperImpl = with(p1) { DralaTiaMapperImpl() }
}
