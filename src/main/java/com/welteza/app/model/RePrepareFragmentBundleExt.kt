/*
 * Builds the fragment bundle by copying the email and session and adding the given attempt.
 */
@file:JvmName("RePrepareFragmentBundleKt")

package com.welteza.app.model

fun RePrepareExceptionBundle.toRePrepareFragmentBundle(authAttempt: AuthAttempt): RePrepareFragmentBundle =
    RePrepareFragmentBundle(email, session, authAttempt)
