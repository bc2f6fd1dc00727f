/*
 * Implements WhoAmILocalService by reading and writing each identity field through one of three
 * preference utilities. Most fields go to the user utilities, while the access token, ID token,
 * login and ISIC go to the login utilities. Groups go to the FCM utilities. Programs, groups and
 * profiles are saved as sets but returned as lists built with toList.
 */
package com.melvonor.whoami.data.datalocal.services.implementations

import com.melvonor.core.utils.sharedpreference.FcmSharedPreferencesUtils
import com.melvonor.core.utils.sharedpreference.LoginSharedPreferencesUtils
import com.melvonor.core.utils.sharedpreference.UserSharedPreferencesUtils
import com.melvonor.whoami.data.datalocal.services.WhoAmILocalService

/**
 * Holds no state of its own; each method forwards to a single property or call on one of the three
 * injected utilities.
 */
class WhoAmILocalServiceImpl (
    private val userLocalService: UserSharedPreferencesUtils,
    private val fcmLocalService: FcmSharedPreferencesUtils,
    private val loginLocalService: LoginSharedPreferencesUtils
) : WhoAmILocalService {

    //region Firstname
    override fun saveFirstname(firstname: String) {
        userLocalService.firstname = firstname
    }

    override fun getFirstname(): String = userLocalService.firstname
    //endregion

    //region Lastname
    override fun saveLastname(lastname: String) {
        userLocalService.lastname = lastname
    }

    override fun getLastname(): String = userLocalService.lastname
    //endregion

    //region Programs
    override fun savePrograms(programs: Set<String>) {
        // Stored in the user utilities, unlike groups, which are stored in the FCM utilities.
        userLocalService.programs = programs
    }

    /**
     * toList copies the stored collection, so the order is whatever that collection iterates in.
     */
    override fun getPrograms(): List<String> = userLocalService.programs.toList()
    //endregion

    //region Picture
    override fun savePicture(picture: String) {
        userLocalService.picture = picture
    }

    override fun getPicture(): String = userLocalService.picture
    //endregion

    //region Promotion
    override fun savePromotion(promotion: String) {
        userLocalService.promotion = promotion
    }

    override fun getPromotion(): String = userLocalService.promotion
    //endregion

    //region Token
    override fun saveToken(token: String) {
        // The access token is kept in the login utilities, alongside the ID token, login and ISIC,
        // not with the user profile fields.
        loginLocalService.accessToken = token
    }

    override fun getToken(): String = loginLocalService.accessToken
    //endregion

    override fun saveIdToken(idToken: String) {
        loginLocalService.idToken = idToken
    }

    override fun getIdToken(): String = loginLocalService.idToken

    //region Campus
    override fun saveCampus(campus: String) {
        userLocalService.campus = campus
    }

    override fun getCampus(): String = userLocalService.campus
    //endregion

    //region School
    override fun saveSchool(school: String) {
        userLocalService.school = school
    }

    override fun getSchool(): String = userLocalService.school
    //endregion

    //region Group
    override fun saveGroups(groups: Set<String>) {
        // Groups are the only field routed to the FCM utilities, and they go through setFcmGroup
        // rather than a property.
        fcmLocalService.setFcmGroup(groups)
    }

    /**
     * Reads the groups back through getFcmGroup and copies them into a new list.
     */
    override fun getGroups(): List<String> = fcmLocalService.getFcmGroup().toList()
    //endregion

    //region Profile
    override fun saveProfiles(profiles: Set<String>) {
        userLocalService.profiles = profiles
    }

    override fun getProfiles(): List<String> = userLocalService.profiles.toList()
    //endregion

    //region Login
    override fun saveLogin(login: String) {
        loginLocalService.login = login
    }

    override fun getLogin(): String = loginLocalService.login
    //endregion

    //region Uid
    override fun saveUid(uid: String) {
        userLocalService.uid = uid
    }

    override fun getUid(): String = userLocalService.uid
    //endregion

    //region Email
    override fun saveEmail(email: String) {
        userLocalService.email = email
    }

    override fun getEmail(): String = userLocalService.email
    //endregion

    //region ContextId
    override fun saveContextId(contextId: String) {
        userLocalService.contextId = contextId
    }

    override fun getContextId(): String = userLocalService.contextId
    //endregion

    //region Isic
    override fun getIsic(): String = loginLocalService.isic

    override fun saveIsic(isic: String) {
        // Stored in the login utilities, whereas the remote mapper takes ISIC from the response's
        // externalIds.
        loginLocalService.isic = isic
    }
    //endregion

    //region Context
    override fun saveContext(context: String) {
        userLocalService.context = context
    }

    override fun getContext(): String = userLocalService.context
    //endregion
}
