/*
 * Keeps one shared set of user and device attributes. Each setter copies its value to
 * AppStatsStore, and each getter loads the value back from the store while the local copy is null.
 * The matches* checks pass an attribute to matchesToken, which tests whether the device check
 * digit is one of the attribute's separated values. matchesAnyRule and isConfirmDialogGroup
 * combine those checks. isGroupMatched parses the channel into entries keyed by the check digit,
 * caches its result and may set the limit that getLimit reports. Attributes should be set before
 * the first isGroupMatched call, because its cached result is never computed again.
 */
package com.syvetor.drama.util

import android.text.TextUtils
import unnamed.AppStatsStore
import unnamed.CodeChecksum
import unnamed.StringDecoder

/**
 * With the private constructor and the lazy companion value, lazyInstance, instance and
 * getLazyInstance all return the same object. It is created on first access using lazy's default
 * synchronized mode.
 */
class UserGroupTestManager private constructor() {
    companion object {
        /**
         * JvmName renames the generated Java getter so that it does not clash with the explicit
         * getLazyInstance function below.
         */
        @get:JvmName("getLazyInstanceValue")
        val lazyInstance by lazy {
            UserGroupTestManager()
        }
        val instance: UserGroupTestManager
            get() = lazyInstance
        fun getLazyInstance(): UserGroupTestManager = lazyInstance
    }

    /**
     * Starts true and is changed only by setEnabled. Unlike the other fields, it is never written
     * to AppStatsStore.
     */
    private var enabled = true
    private var partner: String? = null
    private var region: String? = null
    private var groupName: String? = null
    private var channel: String? = null
    private var platform: String? = null
    private var sessionKey: String? = null
    /**
     * Null means not yet computed. Once isGroupMatched stores true or false, that value is
     * returned from then on.
     */
    private var groupMatched: Boolean? = null
    /**
     * Set only by isGroupMatched from a matching channel entry. It stays null until then, and
     * getLimit turns null into 30.
     */
    private var limit: Int? = null
    private var accountId: String? = null
    private var nickname: String? = null
    private var appVersion: String? = null
    private var osVersion: String? = null
    private var sessionToken: String? = null
    private var userId: String? = null

    /**
     * Each setter stores the value locally but forwards only non-null values. Passing null clears
     * the local copy while the store keeps its old value, so the next getter call reloads that old
     * value.
     */
    fun setPartner(partner: String?) {
        this.partner = partner
        if (partner != null) {
            AppStatsStore.setPartner(partner)
        }
    }

    fun setChannel(channel: String?) {
        this.channel = channel
        if (channel != null) {
            AppStatsStore.setChannel(channel)
        }
    }

    fun setPlatform(platform: String?) {
        this.platform = platform
        if (platform != null) {
            AppStatsStore.setPlatform(platform)
        }
    }

    fun setRegion(region: String?) {
        this.region = region
        if (region != null) {
            AppStatsStore.setRegion(region)
        }
    }

    fun setSessionToken(token: String?) {
        this.sessionToken = token
        if (token != null) {
            AppStatsStore.setSessionToken(token)
        }
    }

    fun setSessionKey(key: String?) {
        this.sessionKey = key
        if (key != null) {
            AppStatsStore.setSessionKey(key)
        }
    }

    fun setGroupName(groupName: String?) {
        this.groupName = groupName
        if (groupName != null) {
            AppStatsStore.setGroupName(groupName)
        }
    }

    fun setAccountId(account: String?) {
        this.accountId = account
        if (account != null) {
            AppStatsStore.setAccountId(account)
        }
    }

    fun setNickname(nickname: String?) {
        this.nickname = nickname
        if (nickname != null) {
            AppStatsStore.setNickname(nickname)
        }
    }

    fun setAppVersion(token: String?) {
        this.appVersion = token
        if (token != null) {
            AppStatsStore.setAppVersion(token)
        }
    }

    fun setOsVersion(version: String?) {
        this.osVersion = version
        if (version != null) {
            AppStatsStore.setOsVersion(version)
        }
    }

    fun setEnabled(value: Boolean) {
        this.enabled = value
    }

    fun setUserId(userId: String?) {
        this.userId = userId
        if (userId != null) {
            AppStatsStore.setUserId(userId)
        }
    }

    /**
     * With no matched channel entry the result is 30. After an entry that splits into "4" and "50"
     * has matched, it is 50.
     */
    fun getLimit() = limit ?: 30

    /**
     * Each getter asks AppStatsStore only while the local field is null, then caches what it
     * returns. An empty string is non-null, so it is cached and never reloaded.
     */
    fun getSessionToken(): String? {
        if (sessionToken == null) {
            sessionToken = AppStatsStore.getSessionToken()
        }
        return sessionToken
    }


    fun getPartner(): String? {
        if (partner == null) {
            partner = AppStatsStore.getPartner()
        }
        return partner
    }

    fun getRegion(): String? {
        if (region == null) {
            region = AppStatsStore.getRegion()
        }
        return region
    }

    fun getGroupName(): String? {
        if (groupName == null) {
            groupName = AppStatsStore.getGroupName()
        }
        return groupName
    }

    fun getNickname(): String? {
        if (nickname == null) {
            nickname = AppStatsStore.getNickname()
        }
        return nickname
    }

    fun getAccountId(): String? {
        if (accountId == null) {
            accountId = AppStatsStore.getAccountId()
        }
        return accountId
    }

    fun getSessionKey(): String? {
        if (sessionKey == null) {
            sessionKey = AppStatsStore.getSessionKey()
        }
        return sessionKey
    }

    fun getUserId(): String? {
        if (userId == null) {
            userId = AppStatsStore.getUserId()
        }
        return userId
    }


    fun getAppVersion(): String? {
        if (appVersion == null) {
            appVersion = AppStatsStore.getAppVersion()
        }
        return appVersion
    }

    fun getOsVersion(): String? {
        if (osVersion == null) {
            osVersion = AppStatsStore.getOsVersion()
        }
        return osVersion
    }

    fun getPlatform(): String? {
        if (platform == null) {
            platform = AppStatsStore.getPlatform()
        }
        return platform
    }

    fun getChannel(): String? {
        if (channel == null) {
            channel = AppStatsStore.getChannel()
        }
        return channel
    }

    /**
     * isActive and isEnabled both report enabled, while isDefaultEnabled does not read any state.
     */
    fun isActive() = enabled

    fun isDefaultEnabled() = true

    fun isEnabled() = enabled

    /**
     * Each matches* method reads through its lazy getter, so it may look up the store before
     * matchesToken runs.
     */
    fun matchesPartner(): Boolean {
        return matchesToken(getPartner())
    }

    fun matchesSessionToken():Boolean{
        return matchesToken(getSessionToken())
    }

    fun matchesRegion(): Boolean {
        return matchesToken(getRegion())
    }

    fun matchesGroupName(): Boolean {
        return matchesToken(getGroupName())
    }

    fun matchesNickname(): Boolean {
        return matchesToken(getNickname())
    }

    fun matchesAccountId(): Boolean {
        return matchesToken(getAccountId())
    }

    fun matchesUserId(): Boolean {
        return matchesToken(getUserId())
    }

    fun matchesSessionKey(): Boolean {
        return matchesToken(getSessionKey())
    }

    fun matchesOsVersion(): Boolean {
        return matchesToken(getOsVersion())
    }

    fun matchesAppVersion(): Boolean {
        return matchesToken(getAppVersion())
    }

    // Entries are pairs; when the first part equals the device check digit, the second part becomes the limit.
    fun isGroupMatched(): Boolean {
        if (groupMatched != null) {
            return groupMatched!!
        }

        // A null channel is cached as not matched. An empty channel skips the loop below and also
        // ends with the cached false.
        if (getChannel() == null) {
            groupMatched = false
            return false
        }

        getChannel()?.takeIf { it.isNotEmpty() }?.let { source ->
            val digitValue = CodeChecksum.deviceCheckDigit().toString()
            // The channel is split into entries, and each entry into components, using separators
            // from StringDecoder. Only the first two components are used. For example, with check
            // digit 4, an entry that splits into "4" and "50" sets the limit to 50 and returns
            // true.
            for (potentialMatch in source.split(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ))) {
                val components = potentialMatch.split(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Requiring more than one component skips entries that have no value part.
                if (components.size > 1 && digitValue == components[0]) {
                    try {
                        // groupMatched is set before the limit is parsed. If toInt throws, the
                        // limit keeps its old value and the loop goes on; if no later entry
                        // succeeds, the final assignment resets the cached result to false.
                        groupMatched = true
                        limit = components[1].toInt()
                        return true
                    } catch (unused: Exception) {
                    }
                }
            }
        }


        groupMatched = false
        return false
    }

    /**
     * The checks run left to right and stop at the first true one, so later getters and their
     * store lookups run only when earlier checks fail.
     */
    fun matchesAnyRule(): Boolean {
        return matchesOsVersion() || matchesSessionKey() || matchesAccountId() || matchesGroupName()
    }

    // True when the device check digit is one of the delimited values in the token.
    fun matchesToken(token: String?): Boolean {
        if (token == null) {
            return false
        }

        // After the null check, this catches only the empty string.
        if (TextUtils.isEmpty(token)) {
            return false
        }
        val digitString = CodeChecksum.deviceCheckDigit().toString()
        try {
            // The decoded separator is used as a regex. The reverse, dropWhile, reverse sequence
            // removes only trailing empty fragments: "7", "", "" becomes "7", while a leading
            // empty fragment stays. Any exception during splitting is swallowed and the result is
            // false.
            val cleanedToken = token.split(StringDecoder.decode(byteArrayOf(), byteArrayOf()).toRegex())
                .reversed()
                .dropWhile { it.isEmpty() }
                .reversed()
                .toTypedArray()

            for (fragment in cleanedToken) {
                // Exact string equality, so check digit 7 matches the fragment "7" but not "07" or
                // " 7".
                if (digitString == fragment) {
                    return true
                }
            }
        } catch (unused: Exception) {
        }
        return false
    }

    // The member page's second-confirmation group: active, and not in the account-id group (which gets the protocol dialog).
    fun isConfirmDialogGroup(): Boolean = isActive() && !matchesAccountId()
}
