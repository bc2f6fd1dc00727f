package com.melvonor.core.extensions

import android.text.SpannableStringBuilder
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

@OptIn(ExperimentalContracts::class)
fun CharSequence?.isNotNullOrBlank(): Boolean {
    contract { returns(true) implies (this@isNotNullOrBlank != null) }
    return !isNullOrBlank()
}

@OptIn(ExperimentalContracts::class)
fun CharSequence?.isNotNullOrEmpty(): Boolean {
    contract { returns(true) implies (this@isNotNullOrEmpty != null) }
    return !isNullOrEmpty()
}

/**
 * This text, or null when it is null or blank.
 */
fun <T : CharSequence> T?.takeIfNotNullOrBlank(): T? = takeIf { !it.isNullOrBlank() }

/**
 * This text, or null when it is null or empty.
 */
fun <T : CharSequence> T?.takeIfNotEmpty(): T? = takeIf { !it.isNullOrEmpty() }

/**
 * This text as a [SpannableStringBuilder], keeping its spans.
 */
fun CharSequence.asSpannableStringBuilder(): SpannableStringBuilder =
    this as? SpannableStringBuilder ?: SpannableStringBuilder(this)
