package ui;

/**
 * Type of CustomSwipeRefreshLayout's start-refresh listener property, which stores nothing.
 */
public interface RefreshListener {
}
