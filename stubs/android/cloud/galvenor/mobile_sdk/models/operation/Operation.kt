// Stand-ins for the Galvenor SDK's operation models (see Galvenor.kt): plain holders of the given values.
package cloud.galvenor.mobile_sdk.models.operation

class Ids(vararg pairs: Pair<String, String?>) : HashMap<String, String?>(pairs.toMap())

class CustomFields(vararg pairs: Pair<String, Any?>) : HashMap<String, Any?>(pairs.toMap())
