/*
 * Immutable outcome for one permission: its name, whether it was granted, and whether a rationale
 * should be shown. equals and hashCode use all three fields, so two results match only when the
 * name and both flags agree. The name must be non-null for either method.
 */
package app.permission;

public final class PermissionResult {

    public final boolean granted;

    public final String name;

    public final boolean shouldShowRationale;

    public PermissionResult(final String name, final boolean granted, final boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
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
        return this.name.equals(that.name);
    }

    @Override
    public int hashCode() {
        int result = this.name.hashCode();
        // Example: with name hash h, granted true and rationale false, this gives (31h + 1) * 31 =
        // 961h + 31.
        result = 31 * result + (this.granted ? 1 : 0);
        result = 31 * result + (this.shouldShowRationale ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Labels the class as Permission and the rationale flag by its long name, so logged text
        // differs from the field names.
        return "Permission{" +
                "name='" + name + '\'' +
                ", granted=" + granted +
                ", shouldShowRequestPermissionRationale=" + shouldShowRationale +
                '}';
    }
}
