/*
 * Serializable ApiType variant whose base URL differs from Default and Isic.
 */
package fr.cyralin.sdk.domain.local

import java.io.Serializable

class TooEnjoy : ApiType("https://service-two.example/"), Serializable
