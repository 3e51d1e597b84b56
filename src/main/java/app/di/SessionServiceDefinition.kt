package app.di

import app.impl.AppReportHolder
import app.analytics3.CompositeReport
import r30.ParametersHolder
import u30.Scope

object SessionServiceDefinition : Function2<Scope, ParametersHolder, AppReportHolder> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AppReportHolder {
        // The holder wraps the CompositeReport from p1. No call-time parameters are read.
        return AppReportHolder(p1.b(null, CompositeReport::class, null))
    }
}
