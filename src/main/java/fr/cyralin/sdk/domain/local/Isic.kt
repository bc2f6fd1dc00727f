/*
 * Serializable ApiType variant; its base URL equals the one in Default.
 */
package fr.cyralin.sdk.domain.local

import java.io.Serializable

class Isic : ApiType("https://service-one.example/"), Serializable
