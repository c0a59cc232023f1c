/*
 * Click handler for ConfirmDialog buttons; the action code chosen at construction decides what a
 * click does.
 */
package app.tiktok.query;

import android.view.View;

import app.billing.BillingManager;

public final class DialogClickListener implements View.OnClickListener {

    public final int action;
    public final ConfirmDialog dialog;

    public DialogClickListener(ConfirmDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ConfirmDialog confirmDialog = this.dialog;
        switch (action) {
            case 0:
                confirmDialog.dismiss();
                break;
            // Every code other than 0 opens the billing dialog with the dialog's context, then
            // dismisses; the context is read before dismiss.
            default:
                BillingManager.showDialog(confirmDialog.getContext());
                confirmDialog.dismiss();
                break;
        }
    }
}
