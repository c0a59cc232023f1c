/*
 * Holds a cache, a listener list and a logger. They start as a DefaultCache, an empty list and
 * IndexedCallback(3), and the constructor then subscribes a DeferredListener for this registry to
 * the given DeferredValue.
 */
package app.reporting;

import cache.Cache;
import cache.DefaultCache;

import deferred.DeferredValue;

import java.util.ArrayList;

import logging.EventLogger;

public final class ComponentRegistry {
    /**
     * volatile, so a replaced cache is seen by other threads.
     */
    public volatile Cache cache;
    public final ArrayList listeners;
    public volatile EventLogger logger;

    public ComponentRegistry(DeferredValue eventBroker) {
        DefaultCache contextStorage = new DefaultCache();
        IndexedCallback loggerFactory = new IndexedCallback(3);

        this.cache = contextStorage;
        this.listeners = new ArrayList();
        this.logger = loggerFactory;

        // Subscribed last, so every field is set before the listener receives this instance.
        eventBroker.subscribe(new DeferredListener(this));
    }
}
