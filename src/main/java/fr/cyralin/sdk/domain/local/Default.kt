/*
 * Serializable ApiType variant with the same base URL as Isic.
 */
package fr.cyralin.sdk.domain.local

import java.io.Serializable

class Default : ApiType("https://service-one.example/"), Serializable
