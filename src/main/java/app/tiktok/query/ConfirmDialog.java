/*
 * Confirmation dialog whose layout binding is inflated lazily from the dialog's own inflater on
 * first use, which is in onCreate. The cancel and confirm buttons each get a DialogClickListener,
 * told apart by action codes 0 and 1.
 */
package app.tiktok.query;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import databinding.DialogConfirmBinding;

public final class ConfirmDialog extends AlertDialog {

    public final kotlin.Lazy bindingLazy;

    public ConfirmDialog(Context context) {
        super(context, 0);
        bindingLazy = kotlin.LazyKt.lazy(() -> DialogConfirmBinding.inflate(getLayoutInflater()));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(((DialogConfirmBinding) bindingLazy.getValue()).root);
        ((DialogConfirmBinding) bindingLazy.getValue()).cancelButton.setOnClickListener(new DialogClickListener(this, 0));
        ((DialogConfirmBinding) bindingLazy.getValue()).confirmButton.setOnClickListener(new DialogClickListener(this, 1));
    }
}
