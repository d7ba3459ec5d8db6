/*
 * Keeps app usage counters, day markers, timestamps, settings strings and per-drama resume times
 * in MMKV stores fetched from MmkvProvider: one store for usage data, one for settings and one for
 * pending drama times. Each accessor asks MmkvProvider.getStore().getMMKV for its store on every
 * call, either directly or through another accessor. Most of them fall back to a default (null, 0,
 * false, an empty list or the current time) when the store is unavailable, rather than failing.
 * Two counter snapshots, AppStartStats and LaunchStats, are stored as fastjson strings and updated
 * by read-modify-write, with the today count reset when the day changes. Store ids and most keys
 * are computed once when the object is initialized, while the group values use fixed literal keys.
 */
package unnamed

import android.text.TextUtils
import android.text.format.DateUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.utils.date.DateStyle
import java.util.Date
import java.util.Objects

object AppStatsStore {

    /**
     * Store id passed to getMMKV for counters, snapshots, the day marker and timestamps. Like
     * every decoded id and key below, it is produced once by StringDecoder.decode when the object
     * is first accessed.
     */
    private val usageStoreId: String = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    /**
     * Key under which saveRegisterSnapshot and loadRegisterSnapshot keep AppStartStats as a JSON
     * string.
     */
    private val registerSnapshotKey: String = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    /**
     * Key under which saveLogSnapshot and loadLogSnapshot keep LaunchStats as a JSON string.
     */
    private val logSnapshotKey: String = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    /**
     * Store id for string settings, flags and the group values written through saveGroupValue.
     */
    private val settingsStoreId: String = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val logKeyValue: String = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val channelTypeValue: String = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    /**
     * Key shared by setSecretToken and getSecretToken.
     */
    private val serverTypeValue: String = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val isStartOfAllValue: String = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    /**
     * Key used by setPhone and getPhone; setDeviceId and getDeviceId use numberValue instead.
     */
    private val deviceIdValue: String = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val timestampValue: String = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    /**
     * Separate store for drama times, whose keys are drama ids rather than fixed keys.
     */
    private val pendingStoreId: String = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    /**
     * Prefix joined with a caller-supplied name to form one Long counter per name.
     */
    private val countSnapshotPrefix: String = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val recordListKey: String = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    /**
     * Holds the formatted date written by markDate and read back by getDayMarker.
     */
    private val markDateValue: String = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val initTimeSnapshotKey: String = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val reportNumberValue: String = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val numberValue: String = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val codeValue: String = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val nameValue: String = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val noticeTimeValue: String = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val appNameValue: String = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    /**
     * Key of the report-enabled flag read by isReportEnabled and written by setReportEnabled.
     */
    private val isAppWorthyValue: String = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    /**
     * Holds the OAID stored by saveSignature, which isCheckNeeded compares with the current one.
     */
    private val statusSnapshotKey: String = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val updateValue: String = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    /**
     * Int counter used by incrementCount, getCount and resetCount, separate from the prefixed Long
     * counters.
     */
    private val countSnapshotKey: String = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val upcomingLogsValue: String = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val isReportedValue: String = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    // 写入数据：统计数据
    private fun saveRegisterSnapshot(value: AppStartStats) {
        // Returns without writing when the store is unavailable, so the update is lost.
        val mmkv = MmkvProvider.getStore().getMMKV(usageStoreId) ?: return
        mmkv.encode(registerSnapshotKey, JSON.toJSONString(value))
    }

    // 写入数据：统计数据
    private fun saveLogSnapshot(value: LaunchStats) {
        val mmkv = MmkvProvider.getStore().getMMKV(usageStoreId) ?: return
        mmkv.encode(logSnapshotKey, JSON.toJSONString(value))
    }

    // 设置 code
    fun setCode(value: String) {
        val mmkv = MmkvProvider.getStore().getMMKV(settingsStoreId) ?: return
        mmkv.encode(codeValue, value)
    }

    // 获取 日期标记（对比下一次进入是否是新的一天）
    fun getDayMarker(): String? {
        val mmkv = MmkvProvider.getStore().getMMKV(usageStoreId)
        if (mmkv != null) {
            return mmkv.decodeString(markDateValue, null)
        }

        return null
    }

    // 设置 deviceId
    fun setDeviceId(value: String) {
        val mmkv = MmkvProvider.getStore().getMMKV(settingsStoreId) ?: return
        mmkv.encode(numberValue, value)
    }

    // 获取次数
    fun getSessionCount(name: String): Long {
        // A missing store and a name that was never counted both give 0.
        val mmkv = MmkvProvider.getStore().getMMKV(usageStoreId) ?: return 0L
        return mmkv.decodeLong(countSnapshotPrefix + name, 0L)
    }

    // 是否开启埋点上报
    fun isReportEnabled(): Boolean? {
        val mmkv = MmkvProvider.getStore().getMMKV(settingsStoreId)
        if (mmkv != null) {
            // Defaults to true, so reporting counts as on until setReportEnabled(false) is called.
            // The null below only means the settings store was unavailable, which gives callers
            // three possible states.
            return mmkv.decodeBool(isAppWorthyValue, true)
        }

        return null
    }

    // 设置 noticeTime
    fun setNoticeTime(value: String) {
        val mmkv = MmkvProvider.getStore().getMMKV(settingsStoreId) ?: return
        mmkv.encode(noticeTimeValue, value)
    }

    fun getUpcomingLogs(): String? {
        val mmkv = MmkvProvider.getStore().getMMKV(settingsStoreId)
        if (mmkv != null) {
            return mmkv.decodeString(upcomingLogsValue, null)
        }

        return null
    }

    fun setSecretToken(value: String) {
        val mmkv = MmkvProvider.getStore().getMMKV(settingsStoreId) ?: return
        mmkv.encode(serverTypeValue, value)
    }

    // 增加使用次数
    fun incrementUsage() {
        // Read-modify-write of the AppStartStats snapshot; when the snapshot is missing or cannot
        // be parsed, counting starts from a new AppStartStats.
        var stats = loadRegisterSnapshot()
        if (stats == null) {
            stats = AppStartStats()
        }

        val nowToday = stats.todayStartCount
        val nowTotal = stats.totalStartCount

        // DateUtils.isToday on the last insertTime decides whether to increment or restart the
        // daily count. Example: today 3, total 10, last insert yesterday gives today 1 and total
        // 11; a last insert earlier today gives today 4 and total 11.
        if (DateUtils.isToday(stats.insertTime)) {
            stats.todayStartCount = nowToday + 1
        } else {
            stats.todayStartCount = 1
        }
        stats.totalStartCount = nowTotal + 1
        // Setting insertTime after the check makes the next call compare against this launch.
        stats.insertTime = System.currentTimeMillis()
        saveRegisterSnapshot(stats)
    }

    // 标记当天已进行登录动作
    fun markDate() {
        val mmkv = MmkvProvider.getStore().getMMKV(usageStoreId) ?: return
        // Writes today's date in YYYY_MM_DD style. isTodayMarked formats the current date the same
        // way, so both must keep the same DateStyle for the comparison to match.
        mmkv.encode(markDateValue, DateUtil.formatDate(Date(), DateStyle.YYYY_MM_DD))
    }

    // 更新 signature
    fun saveSignature() {
        val mmkv = MmkvProvider.getStore().getMMKV(settingsStoreId) ?: return
        // Stores the current OAID, so isCheckNeeded returns false for as long as resolveOaid keeps
        // returning the same string.
        mmkv.encode(statusSnapshotKey, DeviceInfoHelper2.resolveOaid(AppHelper.getApplication()))
    }

    // 读取使用次数
    fun loadRegisterSnapshot(): AppStartStats? {
        val mmkv = MmkvProvider.getStore().getMMKV(usageStoreId) ?: return null
        try {
            // The empty default lets a key that was never written fall through to null. Any parse
            // exception is swallowed, so unreadable JSON also reads as null.
            val s = mmkv.decodeString(registerSnapshotKey, "")
            if (!TextUtils.isEmpty(s)) {
                return JSON.parseObject(s, AppStartStats::class.java)
            }
        } catch (ignored: Exception) {
        }
        return null
    }

    // 存储字符串列表
    fun saveRecordList(list: List<String>) {
        val mmkv = MmkvProvider.getStore().getMMKV(usageStoreId) ?: return
        // The list is kept as one JSON array string and replaces any earlier list.
        mmkv.encode(recordListKey, JSON.toJSONString(list))
    }

    // 读取字符串列表，读取失败时返回空列表
    fun getRecordList(): List<String> {
        val mmkv = MmkvProvider.getStore().getMMKV(usageStoreId)
        if (mmkv != null) {
            val s = mmkv.decodeString(recordListKey, "")
            if (!TextUtils.isEmpty(s)) {
                try {
                    // A parse exception is swallowed, and the method then returns the empty list
                    // below.
                    return JSON.parseArray(s, String::class.java)
                } catch (ignored: Exception) {
                }
            }
        }
        return emptyList()
    }

    // 增加启动次数
    fun incrementCount() {
        val mmkv = MmkvProvider.getStore().getMMKV(usageStoreId) ?: return
        // Increments the Int by one; resetCount writes 0 under the same key.
        val count = mmkv.decodeInt(countSnapshotKey, 0)
        mmkv.encode(countSnapshotKey, count + 1)
    }

    // 读取启动次数
    fun getCount(): Int {
        val mmkv = MmkvProvider.getStore().getMMKV(usageStoreId) ?: return 0
        return mmkv.decodeInt(countSnapshotKey, 0)
    }

    // 读取时间戳
    fun getTimestamp(): Long {
        val mmkv = MmkvProvider.getStore().getMMKV(usageStoreId)
        if (mmkv != null) {
            // A timestamp that was never saved reads as the current time, so a first read looks as
            // if it had just been saved.
            return mmkv.decodeLong(timestampValue, System.currentTimeMillis())
        }

        return System.currentTimeMillis()
    }

    // 重置启动次数
    fun resetCount() {
        // Writing 0 makes getCount return 0 and the next incrementCount store 1.
        MmkvProvider.getStore().getMMKV(usageStoreId).encode(countSnapshotKey, 0)
    }

    // 存储时间戳
    fun saveTimestamp(value: Long) {
        val mmkv = MmkvProvider.getStore().getMMKV(usageStoreId) ?: return
        mmkv.encode(timestampValue, value)
    }

    // 读取 secretToken
    fun getSecretToken(): String? {
        val mmkv = MmkvProvider.getStore().getMMKV(settingsStoreId)
        if (mmkv != null) {
            return mmkv.decodeString(serverTypeValue, null)
        }

        return null
    }

    // 获取 deviceId
    fun getDeviceId(): String? {
        val mmkv = MmkvProvider.getStore().getMMKV(settingsStoreId)
        if (mmkv != null) {
            return mmkv.decodeString(numberValue, null)
        }

        return null
    }

    // 存储的 signature 与当前的不一致时需要检查
    fun isCheckNeeded(): Boolean {
        val mmkv = MmkvProvider.getStore().getMMKV(settingsStoreId)
        if (mmkv != null) {
            val oaid = DeviceInfoHelper2.resolveOaid(AppHelper.getApplication())
            val value = mmkv.decodeString(statusSnapshotKey, "")
            // Returns true when the stored value differs from the current resolveOaid result
            // (compared case-sensitively) and also when the settings store is unavailable.
            return !value.equals(oaid, false)
        }

        return true
    }

    // 获取 code
    fun getCode(): String? {
        val mmkv = MmkvProvider.getStore().getMMKV(settingsStoreId)
        if (mmkv != null) {
            return mmkv.decodeString(codeValue, null)
        }

        return null
    }

    // 读取当天启动次数
    fun getLaunchCount(): Int {
        val stats = loadLogSnapshot()
        // Returns todayLaunchCount as stored, without checking launchTime, so the count from the
        // last day savePendingUsage ran is returned until it runs again. A missing snapshot gives
        // 0.
        return stats?.todayLaunchCount ?: 0
    }

    // 写入初始化时间
    fun saveInitialization(time: Long) {
        val mmkv = MmkvProvider.getStore().getMMKV(usageStoreId) ?: return
        mmkv.encode(initTimeSnapshotKey, time)
    }

    // 将初始化时间重置为一小时后
    fun resetInitialization() {
        // 3600000 ms puts the initialization time one hour after now.
        saveInitialization(System.currentTimeMillis() + 3600000)
    }

    // 读取初始化时间，未设置时重置为一小时后
    fun getInitialization(): Long {
        val mmkv = MmkvProvider.getStore().getMMKV(usageStoreId)
        // A missing store, a missing key and a stored 0 all read as 0.
        var time = mmkv?.decodeLong(initTimeSnapshotKey, 0L) ?: 0L
        if (time == 0L) {
            // On 0, writes now plus one hour and returns a separately computed now plus one hour,
            // so the first call both sets the time and reports it.
            resetInitialization()
            time = System.currentTimeMillis() + 3600000
        }
        return time
    }

    // 增加使用次数
    fun incrementLaunchCount(name: String) {
        val mmkv = MmkvProvider.getStore().getMMKV(usageStoreId) ?: return
        // getSessionCount reads countSnapshotPrefix + name from a fresh store lookup. Example: a
        // name stored at 2 becomes 3, and a name never seen becomes 1.
        val newCount = getSessionCount(name) + 1
        mmkv.encode(countSnapshotPrefix + name, newCount)
    }

    // 是否当天已进行登录动作
    fun isTodayMarked(): Boolean {
        val oldDate = getDayMarker()
        // Objects.equals accepts a null marker, so a day that was never marked or an unavailable
        // store gives false.
        return Objects.equals(DateUtil.formatDate(Date(), DateStyle.YYYY_MM_DD), oldDate)
    }

    // 读取启动统计
    private fun loadLogSnapshot(): LaunchStats? {
        val mmkv = MmkvProvider.getStore().getMMKV(usageStoreId) ?: return null
        try {
            val s = mmkv.decodeString(logSnapshotKey, "")
            if (!TextUtils.isEmpty(s)) {
                // Same swallow-and-return-null handling as loadRegisterSnapshot, applied to
                // LaunchStats.
                return JSON.parseObject(s, LaunchStats::class.java)
            }
        } catch (ignored: Exception) {
        }
        return null
    }

    // 存储是否开启埋点收集
    fun setReportEnabled(value: Boolean) {
        val mmkv = MmkvProvider.getStore().getMMKV(settingsStoreId) ?: return
        mmkv.encode(isAppWorthyValue, value)
    }

    // 存储name
    fun setNameValue(value: String) {
        val mmkv = MmkvProvider.getStore().getMMKV(settingsStoreId) ?: return
        mmkv.encode(nameValue, value)
    }

    fun setUpcomingLogs(value: String) {
        val mmkv = MmkvProvider.getStore().getMMKV(settingsStoreId) ?: return
        mmkv.encode(upcomingLogsValue, value)
    }

    fun setUpdateValue(value: String) {
        val mmkv = MmkvProvider.getStore().getMMKV(settingsStoreId) ?: return
        mmkv.encode(updateValue, value)
    }

    // 设置 logKey 内容
    fun setLogKey(value: String) {
        val mmkv = MmkvProvider.getStore().getMMKV(settingsStoreId) ?: return
        mmkv.encode(logKeyValue, value)
    }

    // 增加启动次数
    fun savePendingUsage() {
        // Same daily-reset logic as incrementUsage, but on LaunchStats and launchTime. Example:
        // todayLaunchCount 2 with launchTime earlier today becomes 3; totalLaunchCount rises by
        // one in either case.
        val record = loadLogSnapshot() ?: LaunchStats()
        val nowToday = record.todayLaunchCount
        val nowTotal = record.totalLaunchCount

        if (DateUtils.isToday(record.launchTime)) {
            record.todayLaunchCount = nowToday + 1
        } else {
            record.todayLaunchCount = 1
        }
        record.totalLaunchCount = nowTotal + 1
        record.launchTime = System.currentTimeMillis()
        saveLogSnapshot(record)
    }

    // 读取 noticeTime
    fun getNoticeTime(): String? {
        val mmkv = MmkvProvider.getStore().getMMKV(settingsStoreId)
        if (mmkv != null) {
            return mmkv.decodeString(noticeTimeValue, null)
        }

        return null
    }

    // 获取 name
    fun getNameValue(): String? {
        val mmkv = MmkvProvider.getStore().getMMKV(settingsStoreId)
        if (mmkv != null) {
            return mmkv.decodeString(nameValue, null)
        }

        return null
    }

    // 读取标记位
    fun isFlagSet(): Boolean {
        val mmkv = MmkvProvider.getStore().getMMKV(settingsStoreId)
        if (mmkv != null) {
            // Defaults to false until setFlag has run; setFlag only ever writes true.
            return mmkv.decodeBool(isReportedValue, false)
        }
        return false
    }

    // 设置标记位
    fun setFlag() {
        val mmkv = MmkvProvider.getStore().getMMKV(settingsStoreId) ?: return
        mmkv.encode(isReportedValue, true)
    }

    // 读取 appName
    fun getAppName(): String? {
        val mmkv = MmkvProvider.getStore().getMMKV(settingsStoreId)
        if (mmkv != null) {
            return mmkv.decodeString(appNameValue, null)
        }

        return null
    }

    // 读取 logKey
    fun getLogKey(): String? {
        val mmkv = MmkvProvider.getStore().getMMKV(settingsStoreId)
        if (mmkv != null) {
            return mmkv.decodeString(logKeyValue, null)
        }

        return null
    }

    fun setStartOfAll(value: String) {
        val mmkv = MmkvProvider.getStore().getMMKV(settingsStoreId) ?: return
        mmkv.encode(isStartOfAllValue, value)
    }

    fun getStartOfAll(): String? {
        val mmkv = MmkvProvider.getStore().getMMKV(settingsStoreId)
        if (mmkv != null) {
            return mmkv.decodeString(isStartOfAllValue, null)
        }

        return null
    }

    fun getChannelType(): String? {
        val mmkv = MmkvProvider.getStore().getMMKV(settingsStoreId)
        if (mmkv != null) {
            return mmkv.decodeString(channelTypeValue, null)
        }

        return null
    }

    // 获取 phone 内容
    fun getPhone(): String? {
        val mmkv = MmkvProvider.getStore().getMMKV(settingsStoreId)
        if (mmkv != null) {
            return mmkv.decodeString(deviceIdValue, null)
        }

        return null
    }

    // 设置 phone 内容
    fun setPhone(value: String) {
        val mmkv = MmkvProvider.getStore().getMMKV(settingsStoreId) ?: return
        mmkv.encode(deviceIdValue, value)
    }

    fun setChannelType(value: String) {
        val mmkv = MmkvProvider.getStore().getMMKV(settingsStoreId) ?: return
        mmkv.encode(channelTypeValue, value)
    }

    // 保存剧集的时间标记，值为 "集数,时间"
    fun savePendingStartTime(drama: DramaItem?, time: Long) {
        val mmkv = MmkvProvider.getStore().getMMKV(pendingStoreId) ?: return
        // A null drama writes nothing.
        if (drama != null) {
            var key: String = ""
            var value: Int = 0
            // Only dramaSourceType 1 (gzdpDrama, with its id as text) and 3 (gzZpDrama, with
            // dramaId) set the key and the episode.
            if (drama.dramaSourceType == 1) {
                val source = drama.gzdpDrama
                if (source != null) {
                    key = source.id.toString()
                    value = source.currentEpisode
                }
            } else if (drama.dramaSourceType == 3) {
                val source = drama.gzZpDrama
                if (source != null) {
                    key = source.dramaId
                    value = source.current
                }
            }
            // Stores the episode and time joined by a comma, e.g. episode 5 at time 1000 becomes
            // "5,1000". Any earlier entry for the same drama is overwritten, so only the latest
            // pair is kept.
            mmkv.encode(key, "$value,$time")
        }
    }

    fun getUpdateValue(): String? {
        val mmkv = MmkvProvider.getStore().getMMKV(settingsStoreId)
        if (mmkv != null) {
            return mmkv.decodeString(updateValue, null)
        }

        return null
    }

    fun setReportNumber(value: String) {
        val mmkv = MmkvProvider.getStore().getMMKV(settingsStoreId) ?: return
        mmkv.encode(reportNumberValue, value)
    }

    fun getReportNumber(): String? {
        val mmkv = MmkvProvider.getStore().getMMKV(settingsStoreId)
        ?: return null

        return mmkv.decodeString(reportNumberValue, null)
    }

    // 读取剧集的时间标记，集数不一致时返回 0
    fun getPendingStartTime(drama: DramaItem?): Long {

        val mmkv = MmkvProvider.getStore().getMMKV(pendingStoreId) ?: return 0L
        if (drama != null) {
            // Builds the key and the current episode text the same way savePendingStartTime does,
            // so a lookup matches only when both methods resolve the same source type.
            var key: String = ""
            var value: String = ""
            if (drama.dramaSourceType == 1) {
                val source = drama.gzdpDrama
                if (source != null) {
                    key = source.id.toString()
                    value = source.currentEpisode.toString()
                }
            } else if (drama.dramaSourceType == 3) {
                val source = drama.gzZpDrama
                if (source != null) {
                    key = source.dramaId
                    value = source.current.toString()
                }
            }
            val content = mmkv.decodeString(key, "")

            if (!TextUtils.isEmpty(content)) {
                if (content != null) {
                    // The first piece is compared with the current episode text. Only on a match
                    // is the second piece parsed as Long, and a failed parse yields 0.
                    val split = content.split(*arrayOf<String>(), ignoreCase = true, limit = 0)
                    if (split[0] == value) {
                        return try {
                            split[1].toLong()
                        } catch (ignored: Exception) {
                            0L
                        }
                    }
                }
            }

        }

        // A different episode, an absent entry or a null drama all end here with 0, so a saved
        // time applies only to the episode it was saved for.
        return 0L
    }

    // 设置 appName
    fun setAppName(value: String) {
        val mmkv = MmkvProvider.getStore().getMMKV(settingsStoreId) ?: return
        mmkv.encode(appNameValue, value)
    }

    // A/B 用户分组的各项值（UserGroupTestManager 写入与读出）
    private fun saveGroupValue(key: String, value: String) {
        // The ?. call drops the write when the settings store is unavailable, and loadGroupValue
        // then returns null.
        MmkvProvider.getStore().getMMKV(settingsStoreId)?.encode(key, value)
    }

    private fun loadGroupValue(key: String): String? =
        MmkvProvider.getStore().getMMKV(settingsStoreId)?.decodeString(key, null)

    /**
     * Each setter and getter pair must use the identical literal key. These keys live in the same
     * settings store as the decoded keys above.
     */
    fun setPartner(value: String) = saveGroupValue("group_partner", value)
    fun getPartner(): String? = loadGroupValue("group_partner")
    fun setChannel(value: String) = saveGroupValue("group_channel", value)
    fun getChannel(): String? = loadGroupValue("group_channel")
    fun setPlatform(value: String) = saveGroupValue("group_platform", value)
    fun getPlatform(): String? = loadGroupValue("group_platform")
    fun setRegion(value: String) = saveGroupValue("group_region", value)
    fun getRegion(): String? = loadGroupValue("group_region")
    fun setSessionToken(value: String) = saveGroupValue("group_sessionToken", value)
    fun getSessionToken(): String? = loadGroupValue("group_sessionToken")
    fun setSessionKey(value: String) = saveGroupValue("group_sessionKey", value)
    fun getSessionKey(): String? = loadGroupValue("group_sessionKey")
    fun setGroupName(value: String) = saveGroupValue("group_groupName", value)
    fun getGroupName(): String? = loadGroupValue("group_groupName")
    fun setNickname(value: String) = saveGroupValue("group_nickname", value)
    fun getNickname(): String? = loadGroupValue("group_nickname")
    fun setAccountId(value: String) = saveGroupValue("group_accountId", value)
    fun getAccountId(): String? = loadGroupValue("group_accountId")
    fun setUserId(value: String) = saveGroupValue("group_userId", value)
    fun getUserId(): String? = loadGroupValue("group_userId")
    fun setAppVersion(value: String) = saveGroupValue("group_appVersion", value)
    fun getAppVersion(): String? = loadGroupValue("group_appVersion")
    fun setOsVersion(value: String) = saveGroupValue("group_osVersion", value)
    fun getOsVersion(): String? = loadGroupValue("group_osVersion")
}
