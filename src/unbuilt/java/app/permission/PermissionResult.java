package app.permission;

import app.reporting.IndexedCallback;

import java.util.List;

import operators.CollectOperation;
import operators.MapStream;
import operators.MatchOperation;

import stream.Stream;

import streamutil.ValueSupplier;

/**
 * The combining constructor of PermissionResult: uncalled in the build (only ActionConsumer, the
 * library's ensureEachCombined step, which nothing calls, uses it) and written against renamed
 * Rx operators, so it waits here; the class itself is in src/main/java.
 */
public final class PermissionResult {

    /**
     * The list is iterated three times, once per field, so it must not change while this runs. The
     * name is built in a StringBuilder from each entry. Both flags come from match operations over
     * the same list.
     */
    public PermissionResult(final List<PermissionResult> permissions) {
        // Each construction collects into a fresh StringBuilder, so the name holds text only from
        // this list's entries, in list order.
        this.name = new CollectOperation(
                new MapStream(
                        Stream.fromIterable(permissions),
                        new IndexedCallback(1)),
                new ValueSupplier(new StringBuilder()),
                new ActionConsumer(0))
                .get().toString();
        // The casts assume each operation yields a Boolean. A null result would throw on unboxing.
        this.granted = (Boolean)
                new MatchOperation(
                        Stream.fromIterable(permissions),
                        new ActionConsumer(1),
                        0)
                .get();
        // Each flag gets its own stream over the list, so neither result depends on the other.
        this.shouldShowRationale = (Boolean)
                new MatchOperation(
                        Stream.fromIterable(permissions),
                        new IndexedCallback(2),
                        1)
                .get();
    }
}
