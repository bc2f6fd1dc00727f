/*
 * Holds the SDK's fixed service URLs and webservice key behind getter functions. The check and
 * authorization getters both return the same records URL.
 */
package fr.cyralin.sdk.constants

private const val CHECK_SDK_URL = "https://records.example/webservices/rest/"

// Webservice key
private const val NCDB_WEBSERVICE_KEY = "WEBSERVICE_KEY_PLACEHOLDER"

const val DEFAULT_BASE_URL = "https://cards.example/"

const val NEWXT_BASE_URL = "https://cards.example/"
const val TOO_ENJOY_URL = "https://discounts.example/"

const val VALIDATE_URL = "https://card-issuer.example/validite"

fun getCheckUserSdkBaseUrl(): String {
    return CHECK_SDK_URL
}

// For getting user authorization
fun getAuthorizationBaseUrl(): String {
    return CHECK_SDK_URL
}

/**
 * Returns baseUrl unchanged, with no default applied.
 */
fun getDiscountBaseUrl(baseUrl: String): String {
    return baseUrl
}

fun getNCDBWebServiceKey(): String {
    return NCDB_WEBSERVICE_KEY
}
