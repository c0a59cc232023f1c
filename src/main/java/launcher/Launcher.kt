package launcher

/** Set once the splash screen has run in this process; MainActivity sends a launch to the splash before that. */
object Launcher {
    /**
     * JvmField lets Java read it as a plain static field; each new process starts at false.
     */
    @JvmField
    var ready = false
}
