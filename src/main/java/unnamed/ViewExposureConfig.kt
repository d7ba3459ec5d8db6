/*
 * Nullable exposure options; @JvmOverloads gives Java constructors that omit trailing arguments.
 */
package unnamed

data class ViewExposureConfig @JvmOverloads constructor(
    val areaRatio: Float? = null,
    val visualDiagnosis: Boolean? = false
)
