/*
 * Chooses which Retrofit converter, scalars or Gson, provideFactoryByType installs.
 */
package fr.cyralin.sdk.domain.remote

internal enum class FactoryType {

    SCALAR_FACTORY, G_SON_FACTORY
}
