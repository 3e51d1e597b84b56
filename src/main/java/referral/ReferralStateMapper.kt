package referral

/** The referral screen's state mapper; ReferralViewModel builds each state itself, within it. */
class ReferralStateMapper
