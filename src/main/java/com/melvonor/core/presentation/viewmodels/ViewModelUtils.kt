/*
 * Shared ViewModel helpers for detecting list changes and posting errors to LiveData.
 */
package com.melvonor.core.presentation.viewmodels

import android.util.Log

import androidx.lifecycle.MutableLiveData

import retrofit2.HttpException

fun <T> isResultUpdated(oldList: List<T>?, newList: List<T>) = newList.isNotEmpty() && oldList != newList

/**
 * HttpException yields its status code and anything else yields -1, for example (404, message).
 */
fun onError(liveData: MutableLiveData<Pair<Int, String>>): (Throwable) -> Unit = {
    Log.e("REMOTE FAIL", "", it)
    liveData.value = when (it) {
        is HttpException -> it.code()
        else -> -1
    } to it.message.toString()
}
