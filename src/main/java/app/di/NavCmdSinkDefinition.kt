package app.di

import androidx.activity.b_2
import app.contract.NavCmdSink
import app.impl.NavCmdPipeline

object NavCmdSinkDefinition: Function2<u30.a_2, r30.a_2, NavCmdSink> {
    override fun invoke(p1: u30.a_2, p2: r30.a_2): NavCmdSink {
        // NavCmdSink is served by NavCmdPipeline; the cast throws if that class stops implementing
        // it.
        return b_2.a(p1, "\$this\$single", p2, "it", NavCmdPipeline::class.java, null, null) as NavCmdSink
    }
}
