package verificationstep1

/**
 * Arguments of the first verification step: "asRoot", keyed as its command writes them.
 */
class VerificationStep1Args(val arguments: Map<String, Any?>)
