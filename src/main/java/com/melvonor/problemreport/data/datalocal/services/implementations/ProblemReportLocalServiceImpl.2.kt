package com.melvonor.problemreport.data.datalocal.services.implementations

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * One DataStore per process for this file name; opening a second DataStore on the same file would
 * fail.
 */
val Context.problemReportDataStore: DataStore<Preferences> by preferencesDataStore(name = "problem_report_database")
