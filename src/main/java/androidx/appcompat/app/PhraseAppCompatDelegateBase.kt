package androidx.appcompat.app

/**
 * Opens AppCompatDelegate's package-private constructor to the translation SDK's delegate
 * (com.ixmevel.android.sdk.PhraseAppCompatDelegate).
 */
abstract class PhraseAppCompatDelegateBase : AppCompatDelegate()
