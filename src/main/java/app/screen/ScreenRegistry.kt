package app.screen

import java.util.concurrent.CopyOnWriteArrayList

/** The screens now in front. */
object ScreenRegistry {
    @JvmField
    val listeners = CopyOnWriteArrayList<ScreenListener>()
}
