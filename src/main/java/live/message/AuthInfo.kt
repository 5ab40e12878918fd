package live.message

/**
 * What initSDK keeps for the later login: the device, the app's id and signature, and the
 * token with its expiry (Unix seconds) and nonce.
 */
data class AuthInfo(
    val deviceId: String?,
    val appId: String,
    val appSign: String,
    val token: String?,
    val timestamp: Long,
    val nonce: String?
)
