package app.screen

/** A screen that is in front: it is in [ScreenRegistry.listeners] from its onResume to its onPause. */
interface ScreenListener
