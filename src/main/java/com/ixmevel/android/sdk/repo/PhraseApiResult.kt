package com.ixmevel.android.sdk.repo

internal sealed class PhraseApiResult {
    /** New translations were downloaded into the disk cache; version is the service's ETag for them. */
    class Data(val version: String) : PhraseApiResult()

    object NotModified : PhraseApiResult()

    object Error : PhraseApiResult()
}
