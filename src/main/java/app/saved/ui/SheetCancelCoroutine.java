/*
 * Coroutine body that reports an item as deleted to the ItemListener and then cancels the holder's
 * bottom sheet, in that order. invoke makes a fresh instance with create and runs invokeSuspend at
 * once with Unit. Both steps run on whatever dispatcher launches it.
 */
package app.saved.ui;

import app.download.VideoItemHolder;
import app.tiktok.data.TiktokData;

import callbacks.ItemListener;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class SheetCancelCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ItemListener listener;
    public final VideoItemHolder host;
    public final TiktokData item;

    public SheetCancelCoroutine(ItemListener listener, TiktokData item, VideoItemHolder host, Continuation completion) {
        super(2, completion);
        this.listener = listener;
        this.item = item;
        this.host = host;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ItemListener listener = this.listener;
        TiktokData item = this.item;
        VideoItemHolder host = this.host;
        Continuation coroutine = new SheetCancelCoroutine(listener, item, host, completion);
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Called first, so the listener hears of the delete even when the dialog step below
        // throws.
        this.listener.onItemDeleted(this.item);
        BottomSheetDialog dialog = this.host.bottomSheetDialog;
        if (dialog != null) {
            // Unlike dismiss, cancel also runs the dialog's cancel listener before closing it.
            dialog.cancel();
        } else {
            // An unset dialog throws UninitializedPropertyAccessException naming
            // bottomSheetDialog.
            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
            throw null;
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope workScope = (CoroutineScope) scope;
        return (
                (SheetCancelCoroutine) this.create(workScope, (Continuation) completion)
        ).invokeSuspend(Unit.INSTANCE);
    }
}
