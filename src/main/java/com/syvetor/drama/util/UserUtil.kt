/*
 * Decides, through asynchronous callbacks, whether to show the new-user guide and red pocket, and
 * which test group the user is in, using a source code and a new-user flag from DataCenter.
 * Results from each DataCenter query are cached in the object's mutable fields, so later calls may
 * answer at once without querying. needShowNewUserGuide also stores the status it reports in
 * guideStatus. The isSourceCode predicates are plain equality checks that the decision methods
 * combine.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder

object UserUtil {
    /**
     * Set only when still null, so it keeps the first new-user flag any red-pocket query returns,
     * and nothing here resets it.
     */
    var cachedGroupFlag: Boolean? = null
    /**
     * -1 means no query has answered yet. isWithdrawGuideTestGroup treats any other value as
     * cached, but needShowNewUserRedPocket queries again unless the value is above 0, so a stored
     * 0 is reused by one and refetched by the other.
     */
    private var sourceCode: Int = -1
    var newUserCache: Boolean? = null
    /**
     * Nothing in this object sets it to true, but when it is true needShowNewUserGuide answers
     * (false, 3) at once without any query.
     */
    var guideShown: Boolean = false
    /**
     * Holds the last status reported by needShowNewUserGuide: 0 before any decision, 2 when the
     * guide is shown, 3 when it is not.
     */
    var guideStatus: Int = 0

    val label = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Branches on the operate mode. Mode 4 decides from both the new-user flag and the source
     * code, mode 5 decides from the flag alone, and any other mode answers (false, 0) with no
     * query and no state change.
     */
    fun needShowNewUserGuide(callback: (Boolean, Int) -> Unit) {
        if (guideShown) {
            callback.invoke(false, 3)
            return
        }
        OperateModeUtil.getInstance().getOperateMode { mode ->
            when (mode) {
                4 -> {
                    label
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cachedGroupFlag +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + guideStatus
                    DataCenter.getInstance().queryNewUserRedPocket { isNewUser, sourceCode ->
                        if (cachedGroupFlag == null) cachedGroupFlag = isNewUser
                        this@UserUtil.sourceCode = sourceCode
                        // Showing is the default, so for a new user only sources 1, 5, 6 and 7
                        // suppress the guide, and every other code, listed or not, gives status 2.
                        // Source 9 gives (true, 2), source 6 gives (false, 3), and a user who is
                        // not new always gets (false, 3).
                        var show = true
                        when {
                            isNewUser -> {
                                if (isSourceCode1(sourceCode)) {
                                    guideStatus = 3
                                    show = false
                                } else if (isSourceCode4(sourceCode) || isSourceCode9(sourceCode) || isSourceCode13(sourceCode) || isSourceCode11(sourceCode) || isSourceCode12(sourceCode) || isSourceCode10(sourceCode) || isSourceCode14(sourceCode)) {
                                    guideStatus = 2
                                } else if (isSourceCode5(sourceCode) || isSourceCode6(sourceCode) || isSourceCode7(sourceCode)) {
                                    guideStatus = 3
                                    show = false
                                } else if (isSourceCode8(sourceCode)) {
                                    guideStatus = 2
                                } else {
                                    guideStatus = 2
                                }
                            }

                            else -> {
                                guideStatus = 3
                                show = false
                            }
                        }
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val resultMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + show +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + guideStatus
                        callback.invoke(show, guideStatus)
                    }
                }

                5 -> {
                    label
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cachedGroupFlag +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + guideStatus
                    // The source code is stored for the other methods but does not affect this
                    // branch's answer.
                    DataCenter.getInstance().queryNewUserRedPocket { isNewUserEx, srcEx ->
                        if (cachedGroupFlag == null) cachedGroupFlag = isNewUserEx
                        sourceCode = srcEx
                        if (isNewUserEx) {
                            guideStatus = 2
                            callback.invoke(true, guideStatus)
                        } else {
                            guideStatus = 3
                            callback.invoke(false, guideStatus)
                        }
                    }
                }

                else -> {
                    callback.invoke(false, 0)
                }
            }
        }
    }

    /**
     * Reports whether the source code is 1, 2, 3 or 4, so a cached 3 gives true and a 5 gives
     * false. The cached value is reused unless it is still -1.
     */
    fun isWithdrawGuideTestGroup(callback: (Boolean) -> Unit) {
        if (sourceCode != -1)
            callback.invoke(
                isSourceCode1(sourceCode) || isSourceCode2(sourceCode) || isSourceCode3(
                    sourceCode
                ) || isSourceCode4(sourceCode)
            )
        else {
            // This query updates only sourceCode and leaves cachedGroupFlag untouched.
            DataCenter.getInstance().queryNewUserRedPocket { _, source ->
                sourceCode = source
                callback.invoke(
                    isSourceCode1(source) || isSourceCode2(source) || isSourceCode3(
                        source
                    ) || isSourceCode4(source)
                )
            }
        }
    }

    /**
     * On the cached path the flag passed back is the first one ever stored. On the query path it
     * is the fresh result, which can differ from cachedGroupFlag because that field is never
     * overwritten.
     */
    fun needShowNewUserRedPocket(callback: (Boolean, Int) -> Unit) {
        if (cachedGroupFlag != null && sourceCode > 0) {
            callback.invoke(cachedGroupFlag!!, sourceCode)
        } else {
            DataCenter.getInstance().queryNewUserRedPocket { isNewUser, srcCode ->
                if (cachedGroupFlag == null) cachedGroupFlag = isNewUser
                sourceCode = srcCode
                callback.invoke(isNewUser, srcCode)
            }
        }
    }

    /**
     * Uses a separate DataCenter query with its own cache, independent of the flag from
     * queryNewUserRedPocket.
     */
    fun isNewUser(callback: (Boolean) -> Unit) {
        if (newUserCache != null) callback.invoke(newUserCache!!)
        else {
            DataCenter.getInstance().isNewUser { newUser ->
                newUserCache = newUser
                callback.invoke(newUser)
            }
        }
    }

    /**
     * Each isSourceCode predicate returns true only when the argument equals the number in its
     * name.
     */
    fun isSourceCode1005(sourceCode: Int): Boolean = sourceCode == 1005

    fun isSourceCode2001(sourceCode: Int): Boolean = sourceCode == 2001

    fun isSourceCode1001(sourceCode: Int): Boolean = sourceCode == 1001

    fun isSourceCode2(sourceCode: Int): Boolean = sourceCode == 2

    fun isSourceCode8(sourceCode: Int): Boolean = sourceCode == 8

    fun isSourceCode1106(sourceCode: Int): Boolean = sourceCode == 1106

    fun isSourceCode3(sourceCode: Int): Boolean = sourceCode == 3

    fun isSourceCode13(sourceCode: Int): Boolean = sourceCode == 13

    fun isSourceCode1102(sourceCode: Int): Boolean = sourceCode == 1102

    fun isSourceCode1002(sourceCode: Int): Boolean = sourceCode == 1002

    fun isSourceCode4(sourceCode: Int): Boolean = sourceCode == 4

    fun isSourceCode14(sourceCode: Int): Boolean = sourceCode == 14

    fun isSourceCode12(sourceCode: Int): Boolean = sourceCode == 12

    fun isSourceCode1108(sourceCode: Int): Boolean = sourceCode == 1108

    fun isSourceCode7(sourceCode: Int): Boolean = sourceCode == 7

    fun isSourceCode11(sourceCode: Int): Boolean = sourceCode == 11

    fun isSourceCode1004(sourceCode: Int): Boolean = sourceCode == 1004

    fun isSourceCode5(sourceCode: Int): Boolean = sourceCode == 5

    fun isSourceCode6(sourceCode: Int): Boolean = sourceCode == 6

    fun isSourceCode1107(sourceCode: Int): Boolean = sourceCode == 1107

    fun isSourceCode1003(sourceCode: Int): Boolean = sourceCode == 1003

    fun isSourceCode1105(sourceCode: Int): Boolean = sourceCode == 1105

    fun isSourceCode10(sourceCode: Int): Boolean = sourceCode == 10

    fun isSourceCode1101(sourceCode: Int): Boolean = sourceCode == 1101

    /**
     * Source 1 both suppresses the guide for new users in mode 4 and counts as a withdraw-guide
     * test group.
     */
    fun isSourceCode1(sourceCode: Int): Boolean = sourceCode == 1

    fun isSourceCode1103(sourceCode: Int): Boolean = sourceCode == 1103

    fun isSourceCode9(sourceCode: Int): Boolean = sourceCode == 9

    fun isSourceCode1104(sourceCode: Int): Boolean = sourceCode == 1104

    /** The new-user tip's "free get" button text (a hidden string) for the user's test group [sourceCode]. */
    fun getFreeGetText(sourceCode: Int): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /** 解锁成功后是否展示插屏：4 组解锁不看广告（见 DramaPlayPresenter.unlockMovieSkitAd），解锁后也不展示。 */
    fun isShowUnlockSuccessAd(sourceCode: Int): Boolean = !isSourceCode4(sourceCode)
}
