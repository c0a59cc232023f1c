/*
 * Parcelable that writes only a binder. writeToParcel lazily makes one BinderStub for this holder
 * and sends it as a strong binder, and notifyResult is the hook a subclass overrides.
 */
package parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.e;

public class BinderHolder implements Parcelable {
    public static final Parcelable.Creator<BinderHolder> CREATOR = new e(2);
    public BinderCallback binder;

    // Receives a result; does nothing unless overridden
    public void notifyResult(int resultCode, Bundle data) {
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // The lock makes concurrent writes share one stub.
        synchronized (this) {
            if (this.binder == null) {
                this.binder = new BinderStub(this);
            }
            dest.writeStrongBinder(this.binder.asBinder());
        }
    }
}
