package app.di

import androidx.activity.b_2
import app.repository.NotificationRepository
import app.repository.impl.IpInfoRepositoryImpl

object NotificationRepositoryDefinition: Function2<u30.a_2, r30.a_2, NotificationRepository> {
    override fun invoke(p1: u30.a_2, p2: r30.a_2): NotificationRepository {
        // NotificationRepository is backed by IpInfoRepositoryImpl here; the cast throws if that
        // class does not implement it.
        return b_2.a(p1, "\$this\$single", p2, "it", IpInfoRepositoryImpl::class.java, null, null) as NotificationRepository
    }
}
