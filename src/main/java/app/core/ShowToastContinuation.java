/*
 * Coroutine body that shows a short toast for a context and message, replacing any toast still on
 * screen. The shared ToastHolder.current slot lets each new toast cancel the one before it. invoke
 * builds a fresh copy through create and runs its body once, so a null context or empty message
 * simply ends with Unit and shows nothing.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.widget.Toast;

import toasts.ToastHolder;

public final class ShowToastContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String message;

    public ShowToastContinuation(Context context, String message, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.message = message;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ShowToastContinuation(this.context, this.message, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any toast work starts.
        ResultKt.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        if (context == null) {
            return unit;
        }
        String message = this.message;
        if (message.length() == 0) {
            return unit;
        }
        try {
            Toast toast = ToastHolder.current;
            if (toast != null) {
                // Cancelling before creating the new toast stops rapid calls from queuing several
                // messages; the new toast then becomes the one a later call cancels.
                toast.cancel();
            }
            Toast newToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            ToastHolder.current = newToast;
            if (newToast != null) {
                newToast.show();
            }
            return unit;
        } catch (Exception e) {
            return unit;
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        ShowToastContinuation continuation = (ShowToastContinuation) this.create(coroutineScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }
}
