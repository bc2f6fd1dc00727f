/*
 * Each profile field is saved and read on its own. Single values go in and come out as strings.
 * Programs, groups and profiles are saved as sets but read back as lists.
 */
package com.melvonor.whoami.data.datalocal.services

/**
 * The stored profile of the logged-in user, field by field.
 */
interface WhoAmILocalService {
    fun saveFirstname(firstname: String)
    fun getFirstname(): String
    fun saveLastname(lastname: String)
    fun getLastname(): String
    /**
     * A Set cannot hold duplicates, so a list of programs with a repeated entry reads back shorter
     * than it was passed in.
     */
    fun savePrograms(programs: Set<String>)
    fun getPrograms(): List<String>
    fun savePicture(picture: String)
    fun getPicture(): String
    fun savePromotion(promotion: String)
    fun getPromotion(): String
    fun saveToken(token: String)
    fun getToken(): String
    fun saveIdToken(idToken: String)
    fun getIdToken(): String
    fun saveCampus(campus: String)
    fun getCampus(): String
    fun saveSchool(school: String)
    fun getSchool(): String
    fun saveGroups(groups: Set<String>)
    fun getGroups(): List<String>
    fun saveProfiles(profiles: Set<String>)
    fun getProfiles(): List<String>
    fun saveLogin(login: String)
    fun getLogin(): String
    fun saveUid(uid: String)
    fun getUid(): String
    fun saveEmail(email: String)
    fun getEmail(): String
    fun saveContextId(contextId: String)
    fun getContextId(): String
    fun getIsic(): String
    fun saveIsic(isic: String)
    fun saveContext(context: String)
    fun getContext(): String
}
