package com.work.api.exception

/** The match came back without the data a match screen needs. */
class BrokenMatchException : Exception("broken match")

/** The server refused to put the stake into the coupon. */
class CannotAddToCouponException : Exception("cannot add to coupon")
