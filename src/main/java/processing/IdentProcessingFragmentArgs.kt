package processing

/**
 * Arguments of the identification processing screen: "identProcessingBundle", keyed as its command writes them.
 */
class IdentProcessingFragmentArgs(val arguments: Map<String, Any?>)
