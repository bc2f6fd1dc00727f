package com.melvonor.core.data

/**
 * The one setting that points every backend host named in the code at another server, such as the stand-in server
 * of stubs/: the system property `melvonor.backend` (for example http://127.0.0.1:8089). `https://host/path` then
 * becomes `<setting>/host/path`. Unset, the hosts written in the code stay.
 */
object BackendHost {
    const val PROPERTY = "melvonor.backend"

    fun url(url: String): String {
        val base = System.getProperty(PROPERTY)?.trimEnd('/') ?: return url
        return url.replaceFirst(Regex("^https?://"), "$base/")
    }
}
