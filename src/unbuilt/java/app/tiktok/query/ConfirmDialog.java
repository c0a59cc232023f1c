package app.tiktok.query;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import I3.g_2;

import databinding.DialogConfirmBinding;

/**
 * Confirmation dialog whose binding is created on first use.
 */
public final class ConfirmDialog extends AlertDialog {

    public final g_2 bindingLazy;

    public ConfirmDialog(Context context) {
        super(context, 0);
        ViewBindingFactory factory = new ViewBindingFactory(this, 0);
        // The binding is not built in the constructor because inflating needs the dialog's layout
        // inflater.
        bindingLazy = new g_2(factory, 0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        g_2 binding = bindingLazy;
        // The same binding instance is reused for the content view and both buttons.
        setContentView(((DialogConfirmBinding) binding.a()).root);
        ((DialogConfirmBinding) binding.a()).cancelButton.setOnClickListener(new DialogClickListener(this, 0));
        ((DialogConfirmBinding) binding.a()).confirmButton.setOnClickListener(new DialogClickListener(this, 1));
    }
}
