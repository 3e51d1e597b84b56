// Stand-ins for the Galvenor SDK's operation request models (see Galvenor.kt): plain holders of the given values.
package cloud.galvenor.mobile_sdk.models.operation.request

import cloud.galvenor.mobile_sdk.models.operation.CustomFields
import cloud.galvenor.mobile_sdk.models.operation.Ids

data class CustomerRequest(val ids: Ids? = null, val customFields: CustomFields? = null)

data class OperationBodyRequest(val customer: CustomerRequest? = null)
