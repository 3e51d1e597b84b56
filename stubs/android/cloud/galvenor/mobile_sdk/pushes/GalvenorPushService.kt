// Stand-in for the Galvenor SDK's push-provider type (see Galvenor.kt).
package cloud.galvenor.mobile_sdk.pushes

interface GalvenorPushService
