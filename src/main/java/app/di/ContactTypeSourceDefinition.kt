package app.di

import contacts.ContactTypeSourceImpl

object ContactTypeSourceDefinition: Function2<u30.a_2, r30.a_2, ContactTypeSourceImpl> {
    override fun invoke(p1: u30.a_2, p2: r30.a_2): ContactTypeSourceImpl {
        // Every invoke returns a new ContactTypeSourceImpl whose only input is derived from p1.
        return ContactTypeSourceImpl(e30.f_2.a(p1))
    }
}
