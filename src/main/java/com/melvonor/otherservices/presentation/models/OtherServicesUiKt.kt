/*
 * Factory functions for OtherServicesListUi, an ArrayList alias, so lists are Serializable. The
 * vararg and builder forms both go through the List overload, which returns a fresh list with
 * nulls removed.
 */
package com.melvonor.otherservices.presentation.models

import androidx.annotation.Keep

typealias OtherServicesListUi = ArrayList<OtherServicesUi>

@Keep
fun otherServicesListUiOf(): OtherServicesListUi = arrayListOf()

@Keep
fun otherServicesListUiOf(vararg elements: OtherServicesUi): OtherServicesListUi = otherServicesListUiOf(elements.toList())

fun otherServicesListUiOf(elements: List<OtherServicesUi>): OtherServicesListUi =
    if (elements.isEmpty()) otherServicesListUiOf() else ArrayList(elements.filterNotNull())

/**
 * buildList collects the items, and the result is copied into a new ArrayList.
 */
inline fun buildOtherServicesListUi(builderAction: MutableList<OtherServicesUi>.() -> Unit): OtherServicesListUi =
    otherServicesListUiOf(buildList(builderAction))
