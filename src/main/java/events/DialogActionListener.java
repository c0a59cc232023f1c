package events;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import app.review.AppReview;

/**
 * The "Confirm" button of the settings page's "New Version" dialog (kind 1): opens the app's store
 * page, where the newer version is.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    public DialogActionListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Ignores which button was pressed. requireContext throws IllegalStateException when the
        // fragment is no longer attached to a context.
        AppReview.openStorePage(fragment.requireContext(), fragment.requireContext().getPackageName());
    }
}
