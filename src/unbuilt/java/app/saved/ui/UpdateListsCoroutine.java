/*
 * Coroutine body that, when host.j() is non-null, passes list to the view model DAO's h and
 * otherList to l1_2.e; otherwise it does nothing. invoke makes a fresh instance through create and
 * runs invokeSuspend at once with VoidValue.VALUE.
 */
package app.saved.ui;

import app.ui.MainViewModel;

import com.google.android.gms.internal.measurement.l1_2;

import continuations.Continuation2;

import coroutines.WorkScope;

import java.util.ArrayList;

import lambdas.BinaryFunction;

import results.VoidValue;

import suspending.SuspendBlock;

import utils.Utils;

public final class UpdateListsCoroutine extends SuspendBlock implements BinaryFunction {
    public final SavedFragment host;
    public final ArrayList list;
    public final ArrayList otherList;

    public UpdateListsCoroutine(SavedFragment host, ArrayList list, ArrayList otherList, Continuation2 completion) {
        super(completion);
        this.host = host;
        this.list = list;
        this.otherList = otherList;
    }

    @Override
    public final Continuation2 create(Continuation2 completion, Object value) {
        ArrayList list = this.list;
        ArrayList otherList = this.otherList;
        // The new instance gets the same list objects, not copies, so changes made to them by
        // either side are shared.
        Continuation2 coroutine = new UpdateListsCoroutine(this.host, list, otherList, completion);
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure.
        Utils.throwOnFailure(result);
        // When j() returns null, both calls are skipped together.
        if (this.host.j() != null) {
            ((MainViewModel) this.host.viewModelLazy.getValue()).dao.h(this.list);
            l1_2.e(this.otherList);
        }

        return VoidValue.VALUE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        WorkScope workScope = (WorkScope) scope;
        return (
                (UpdateListsCoroutine) this.create((Continuation2) completion, workScope)
        ).invokeSuspend(VoidValue.VALUE);
    }
}
