package app.di

import androidx.activity.b_2
import app.livechat2.LiveChatStateStorage
import app.storage.LiveChatUsingStateHolder

object LiveChatStateDefinition : Function2<u30.a_2, r30.a_2, LiveChatStateStorage> {

    override fun invoke(scope: u30.a_2, params: r30.a_2): LiveChatStateStorage {
        // The result is cast to LiveChatStateStorage, so the cast throws if the returned object
        // does not implement it.
        return b_2.a(
            scope, "\$this\$single", params, "it",
            LiveChatUsingStateHolder::class.java, null, null
        ) as LiveChatStateStorage
    }

}
