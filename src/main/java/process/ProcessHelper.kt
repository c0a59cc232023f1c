package process

import java.io.File

/** The name of the current process, read from /proc, or null when it cannot be read. */
object ProcessHelper {
    fun currentProcessName(): String? = try {
        // cmdline ends in NUL bytes; once they are trimmed, an empty name gives null.
        File("/proc/self/cmdline").readText().trimEnd('\u0000').ifEmpty { null }
    } catch (e: Exception) {
        null
    }
}
