/*
 * Declares AuthParams, a class with no fields or members.
 */
package com.welteza.app.model

class AuthParams
