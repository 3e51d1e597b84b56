package app.di

import livechat.items.ChatItemMapperImpl

object ChatItemMapperDefinition: Function2<u30.a_2, r30.a_2, ChatItemMapperImpl> {
    override fun invoke(p1: u30.a_2, p2: r30.a_2): ChatItemMapperImpl {
        // No lookups; every invoke returns a new ChatItemMapperImpl.
        return ChatItemMapperImpl()
    }
}
