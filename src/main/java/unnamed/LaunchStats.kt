package unnamed

/** Launch counters of the app: today's, the total, and when it last started. */
class LaunchStats {
    var todayLaunchCount: Int = 0
    var totalLaunchCount: Int = 0
    var launchTime: Long = 0
}
