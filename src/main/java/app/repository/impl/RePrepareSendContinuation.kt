package app.repository.impl
