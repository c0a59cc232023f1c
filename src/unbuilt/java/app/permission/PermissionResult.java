package app.permission;

import app.reporting.IndexedCallback;

import java.util.List;

import operators.CollectOperation;
import operators.MapStream;
import operators.MatchOperation;

import stream.Stream;

import streamutil.ValueSupplier;

public final class PermissionResult {

    public final boolean granted;

    public final String name;

    public final boolean shouldShowRationale;

    public PermissionResult(final String name, final boolean granted, final boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRationale = shouldShowRequestPermissionRationale;
    }

    /**
     * The list is iterated three times, once per field, so it must not change while this runs. The
     * name is built in a StringBuilder from each entry. Both flags come from match operations over
     * the same list.
     */
    public PermissionResult(final List<PermissionResult> permissions) {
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
        this.shouldShowRationale = (Boolean)
                new MatchOperation(
                        Stream.fromIterable(permissions),
                        new IndexedCallback(2),
                        1)
                .get();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class, so equality stays symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final PermissionResult that = (PermissionResult) o;
        if (this.granted != that.granted) {
            return false;
        }
        if (this.shouldShowRationale != that.shouldShowRationale) {
            return false;
        }
        // name must be non-null, since both equals and hashCode dereference it.
        return this.name.equals(that.name);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal results hash alike.
        int result = this.name.hashCode();
        result = 31 * result + (this.granted ? 1 : 0);
        result = 31 * result + (this.shouldShowRationale ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Permission{" +
                "name='" + name + '\'' +
                ", granted=" + granted +
                ", shouldShowRequestPermissionRationale=" + shouldShowRationale +
                '}';
    }
}
