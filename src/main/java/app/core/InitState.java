/*
 * Three stages of an initialization: not started, in progress, done.
 */
package app.core;

public enum InitState {
    UN_INITIALIZED,
    INITIALIZING,
    COMPLETE,
}
