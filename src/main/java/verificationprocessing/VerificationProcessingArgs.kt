package verificationprocessing

/**
 * Arguments of the verification processing screen: "contactType" and "contactValue", keyed as its command writes them.
 */
class VerificationProcessingArgs(val arguments: Map<String, Any?>)
