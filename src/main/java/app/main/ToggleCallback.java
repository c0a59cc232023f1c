package app.main;

import android.widget.CompoundButton;

/**
 * The answer to the notification permission request for the settings switch (kind 3): the switch
 * shows whether notifications were allowed, so a refusal unticks it again.
 */
public final class ToggleCallback {
    public final CompoundButton button;
    public final int kind;

    public ToggleCallback(CompoundButton button, int kind) {
        this.button = button;
        this.kind = kind;
    }

    public void onResult(Boolean granted) {
        // The switch stays ticked only when the request was granted.
        button.setChecked(granted);
    }
}
