package unnamed

import java.util.UUID

/** Makes the id of one viewing session. */
object SessionIdGenerator {
    @JvmStatic
    fun generate(): String = UUID.randomUUID().toString()
}
