/*
 * Stores one user's profile fields in the private PREF_USER preference file and exposes each field
 * as a property. A getter reads its key with a default, and a setter writes through apply(). The
 * file is opened lazily and shared by all properties and delete methods. Each delete method only
 * stages a removal on the Editor it returns, while clear() and clearAndSave() apply a full wipe.
 * The popup flag getter also moves a value from an older key to a newer one.
 */
package com.melvonor.core.utils.sharedpreference

import android.content.Context
import android.content.SharedPreferences

/**
 * Class to interact with the SharedPreferences of the current project
 * This allows you to interact with the preferences in an object oriented way
 * The get methods are used to retrieve a value stored in the preferences
 * The set methods are used to store a value in the preferences
 * The delete methods allow the deletion of certain preferences when desired
 * The clear and clearAndSave() methods allow you to empty all SharedPreferences
 */
class UserSharedPreferencesUtils(context: Context) {

    /**
     * Opened on the first property or method call, not at construction, so building this object
     * does no preference lookup.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREF_USER_NAME, Context.MODE_PRIVATE)
    }

    /**
     * A missing key reads as an empty string, so callers cannot tell "never set" from "set to
     * empty". apply() updates the in-memory map at once and writes to disk in the background, so a
     * read right after a set sees the new value.
     */
    var firstname: String
        get() = sharedPreferences.getString(PREF_USER_FIRSTNAME_KEY, EMPTY_VALUE) ?: ""
        set(value) = sharedPreferences.edit().putString(PREF_USER_FIRSTNAME_KEY, value).apply()

    var lastname: String
        get() = sharedPreferences.getString(PREF_USER_LASTNAME_KEY, EMPTY_VALUE) ?: ""
        set(value) = sharedPreferences.edit().putString(PREF_USER_LASTNAME_KEY, value).apply()

    var email: String
        get() = sharedPreferences.getString(PREF_USER_EMAIL_KEY, EMPTY_VALUE) ?: ""
        set(value) = sharedPreferences.edit().putString(PREF_USER_EMAIL_KEY, value).apply()

    var picture: String
        get() = sharedPreferences.getString(PREF_USER_PICTURE_KEY, EMPTY_VALUE) ?: ""
        set(value) = sharedPreferences.edit().putString(PREF_USER_PICTURE_KEY, value).apply()

    /**
     * A missing key reads as an empty set. Treat the returned set as read-only and assign a new
     * set to store changes, because the preference API does not allow editing the set it hands
     * out.
     */
    var programs: Set<String>
        get() = sharedPreferences.getStringSet(PREF_USER_PROGRAM_KEY, emptySet()).orEmpty()
        set(value) = sharedPreferences.edit().putStringSet(PREF_USER_PROGRAM_KEY, value).apply()

    var school: String
        get() = sharedPreferences.getString(PREF_USER_SCHOOL_KEY, EMPTY_VALUE) ?: ""
        set(value) = sharedPreferences.edit().putString(PREF_USER_SCHOOL_KEY, value).apply()

    var campus: String
        get() = sharedPreferences.getString(PREF_USER_CAMPUS_KEY, EMPTY_VALUE) ?: ""
        set(value) = sharedPreferences.edit().putString(PREF_USER_CAMPUS_KEY, value).apply()

    var serverId: String
        get() = sharedPreferences.getString(PREF_USER_SERVER_ID_KEY, EMPTY_VALUE) ?: ""
        set(value) = sharedPreferences.edit().putString(PREF_USER_SERVER_ID_KEY, value).apply()

    var promotion: String
        get() = sharedPreferences.getString(PREF_USER_PROMOTION_KEY, EMPTY_VALUE) ?: ""
        set(value) = sharedPreferences.edit().putString(PREF_USER_PROMOTION_KEY, value).apply()

    var contextId: String
        get() = sharedPreferences.getString(PREF_USER_CONTEXT_ID_KEY, EMPTY_VALUE) ?: ""
        set(value) = sharedPreferences.edit().putString(PREF_USER_CONTEXT_ID_KEY, value).apply()

    var uid: String
        get() = sharedPreferences.getString(PREF_USER_UID_KEY, EMPTY_VALUE) ?: ""
        set(value) = sharedPreferences.edit().putString(PREF_USER_UID_KEY, value).apply()

    var profiles: Set<String>
        get() = sharedPreferences.getStringSet(PREF_USER_PROFILES_KEY, emptySet()).orEmpty()
        set(value) = sharedPreferences.edit().putStringSet(PREF_USER_PROFILES_KEY, value).apply()

    var context: String
        get() = sharedPreferences.getString(PREF_USER_CONTEXT_KEY, EMPTY_VALUE) ?: ""
        set(value) = sharedPreferences.edit().putString(PREF_USER_CONTEXT_KEY, value).apply()

    /**
     * This property is stored under the key string "PREF_USER_ID_TOKEN", not one spelled after the
     * property.
     */
    var oldIdToken: String
        get() = sharedPreferences.getString(PREF_USER_WHOAMI_ID_TOKEN_OLD, EMPTY_VALUE) ?: ""
        set(value) = sharedPreferences.edit().putString(PREF_USER_WHOAMI_ID_TOKEN_OLD, value).apply()

    /**
     * Reading the flag migrates it. If the old key exists, its value is written under the new key,
     * the old key is removed, and then the new key is read. For example, with an old key of true
     * and no new key, the first read returns true. After that the old key is gone, so later reads
     * skip the migration.
     */
    var formProblemReportDisplayPopup: Boolean
        get() {
            // migration code: move the value stored under the old key to the new key
            if (sharedPreferences.contains(FORM_PROBLEM_REPORT_DISPLAY_POPUP)) {
                // This assignment runs the setter below, not the getter, so it does not recurse.
                // Because apply() updates memory at once, the read that follows already sees the
                // migrated value.
                formProblemReportDisplayPopup =
                    sharedPreferences.getBoolean(FORM_PROBLEM_REPORT_DISPLAY_POPUP, false)
            }
            return sharedPreferences.getBoolean(PREF_USER_FORM_PROBLEM_REPORT_DISPLAY_POPUP, false)
        }
        set(value) {
            // The old key is removed on every write, so a stale value left under it can never
            // override a value set later.
            sharedPreferences.edit().remove(FORM_PROBLEM_REPORT_DISPLAY_POPUP).apply()
            sharedPreferences
                .edit()
                .putBoolean(PREF_USER_FORM_PROBLEM_REPORT_DISPLAY_POPUP, value)
                .apply()
        }

    /**
     * Each delete method returns the Editor with the removal staged but not saved; the caller must
     * call apply() or commit() for the key to disappear.
     */
    fun deleteFirstname(): SharedPreferences.Editor =
            sharedPreferences.edit().remove(PREF_USER_FIRSTNAME_KEY)

    fun deleteLastname(): SharedPreferences.Editor =
            sharedPreferences.edit().remove(PREF_USER_LASTNAME_KEY)

    fun deleteEmail(): SharedPreferences.Editor =
            sharedPreferences.edit().remove(PREF_USER_EMAIL_KEY)

    fun deletePicture(): SharedPreferences.Editor =
            sharedPreferences.edit().remove(PREF_USER_PICTURE_KEY)

    fun deleteProgram(): SharedPreferences.Editor =
            sharedPreferences.edit().remove(PREF_USER_PROGRAM_KEY)

    fun deleteSchool(): SharedPreferences.Editor =
            sharedPreferences.edit().remove(PREF_USER_SCHOOL_KEY)

    fun deleteCampus(): SharedPreferences.Editor =
            sharedPreferences.edit().remove(PREF_USER_CAMPUS_KEY)

    fun deleteServerId(): SharedPreferences.Editor =
            sharedPreferences.edit().remove(PREF_USER_SERVER_ID_KEY)

    fun deletePromotion(): SharedPreferences.Editor =
            sharedPreferences.edit().remove(PREF_USER_PROMOTION_KEY)

    fun deleteContextId(): SharedPreferences.Editor =
            sharedPreferences.edit().remove(PREF_USER_CONTEXT_ID_KEY)

    fun deleteUid(): SharedPreferences.Editor =
            sharedPreferences.edit().remove(PREF_USER_UID_KEY)

    fun deleteProfile(): SharedPreferences.Editor =
            sharedPreferences.edit().remove(PREF_USER_PROFILE_KEY)

    fun deleteProfiles(): SharedPreferences.Editor =
            sharedPreferences.edit().remove(PREF_USER_PROFILES_KEY)

    fun deleteContext(): SharedPreferences.Editor =
            sharedPreferences.edit().remove(PREF_USER_CONTEXT_KEY)

    /**
     * Removes every key in the PREF_USER file, including both popup flag keys, so all properties
     * read their defaults afterwards.
     */
    fun clear() {
        sharedPreferences.edit().clear().apply()
    }

    /**
     * Performs the same clear-and-apply as clear().
     */
    fun clearAndSave() {
        sharedPreferences.edit().clear().apply()
    }

    /**
     * These string values are the stored key names, so renaming one leaves existing data under the
     * old name and reads fall back to defaults.
     */
    companion object {
        private const val EMPTY_VALUE = ""
        private const val PREF_USER_NAME = "PREF_USER"
        private const val PREF_USER_FIRSTNAME_KEY = "PREF_USER_FIRSTNAME"
        private const val PREF_USER_LASTNAME_KEY = "PREF_USER_LASTNAME"
        private const val PREF_USER_EMAIL_KEY = "PREF_USER_EMAIL"
        private const val PREF_USER_PICTURE_KEY = "PREF_USER_PICTURE"
        private const val PREF_USER_PROGRAM_KEY = "PREF_USER_PROGRAM"
        private const val PREF_USER_SCHOOL_KEY = "PREF_USER_SCHOOL"
        private const val PREF_USER_CAMPUS_KEY = "PREF_USER_CAMPUS"
        private const val PREF_USER_SERVER_ID_KEY = "PREF_USER_SERVER_ID"
        private const val PREF_USER_PROMOTION_KEY = "PREF_USER_PROMOTION"
        private const val PREF_USER_UID_KEY = "PREF_USER_UID"
        private const val PREF_USER_CONTEXT_ID_KEY = "PREF_USER_CONTEXT_ID"
        private const val PREF_USER_PROFILES_KEY = "PREF_USER_PROFILES"
        private const val PREF_USER_PROFILE_KEY = "PREF_USER_PROFILE"
        private const val PREF_USER_CONTEXT_KEY = "PREF_USER_CONTEXT"
        private const val PREF_USER_WHOAMI_ID_TOKEN_OLD = "PREF_USER_ID_TOKEN"
        /**
         * Older key name for the popup flag, checked only so its value can be moved to the
         * prefixed key below.
         */
        private const val FORM_PROBLEM_REPORT_DISPLAY_POPUP = "FORM_PROBLEM_REPORT_DISPLAY_POPUP"
        private const val PREF_USER_FORM_PROBLEM_REPORT_DISPLAY_POPUP =
                "PREF_USER_FORM_PROBLEM_REPORT_DISPLAY_POPUP"
    }
}
