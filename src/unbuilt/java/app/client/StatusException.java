package app.client;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        // A null c adds an empty string after the colon instead of the text "null".
        super(status.b + ": " + (status.c == null ? "" : status.c));
        this.status = status;
    }
}
