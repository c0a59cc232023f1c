package app.saved.ui;

import app.download.VideoItemHolder;
import app.tiktok.data.TiktokData;

import callbacks.ItemListener;

import continuations.Continuation2;

import coroutines.WorkScope;

import lambdas.BinaryFunction;

import results.VoidValue;

import runtime.Checks;

import sheets.SheetDialog;

import suspending.SuspendBlock;

import utils.Utils;

/**
 * Tells the listener about the item, then cancels the sheet dialog.
 */
public final class SheetCancelCoroutine extends SuspendBlock implements BinaryFunction {
    public final ItemListener listener;
    public final VideoItemHolder host;
    public final TiktokData item;

    public SheetCancelCoroutine(ItemListener listener, TiktokData item, VideoItemHolder host, Continuation2 completion) {
        super(completion);
        this.listener = listener;
        this.item = item;
        this.host = host;
    }

    @Override
    public final Continuation2 create(Continuation2 completion, Object value) {
        ItemListener listener = this.listener;
        TiktokData item = this.item;
        VideoItemHolder host = this.host;
        Continuation2 coroutine = new SheetCancelCoroutine(listener, item, host, completion);
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Utils.throwOnFailure(result);
        // The listener is called before the dialog check. So even when the dialog is unset, the
        // listener has already been notified.
        this.listener.onItemSelected(this.item);
        SheetDialog dialog = this.host.callback;
        if (dialog != null) {
            dialog.cancel();
        } else {
            Checks.throwUninitialized("bottomSheetDialog");
            throw null;
        }

        return VoidValue.VALUE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh instance and runs it at once with a unit result.
        WorkScope workScope = (WorkScope) scope;
        return (
                (SheetCancelCoroutine) this.create((Continuation2) completion, workScope)
        ).invokeSuspend(VoidValue.VALUE);
    }
}
