/*
 * Coroutine body that removes a batch of entries selected in the saved-videos list. create clones
 * the task for a new continuation, and invoke runs that clone at once. invokeSuspend deletes the
 * records through the view model's dao, then deletes the files at the given paths.
 */
package app.download;

import app.util.MediaFiles;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import app.ui.MainViewModel;

/**
 * Deletes the selected items from the view model's settings, then their media files.
 */
public final class DeleteSelectedTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SavedVideosFragment fragment;
    public final ArrayList selectedItems;
    public final ArrayList mediaPaths;

    public DeleteSelectedTask(SavedVideosFragment savedVideosFragment, ArrayList selectedItems, ArrayList mediaPaths, Continuation completion) {
        super(2, completion);
        this.fragment = savedVideosFragment;
        this.selectedItems = selectedItems;
        this.mediaPaths = mediaPaths;
    }

    @Override // ContinuationImpl
    public final Continuation create(Object obj, Continuation completion) {
        return new DeleteSelectedTask(this.fragment, this.selectedItems, this.mediaPaths, completion);
    }

    @Override // SuspendFunction
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        DeleteSelectedTask deleteSelectedTask = (DeleteSelectedTask) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        deleteSelectedTask.invokeSuspend(unit);
        return unit;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SavedVideosFragment savedVideosFragment = this.fragment;
        // A detached fragment has no context, and the whole deletion is then skipped, leaving both
        // records and files in place.
        if (savedVideosFragment.getContext() != null) {
            MainViewModel mainViewModel = (MainViewModel) savedVideosFragment.viewModel.getValue();
            ArrayList arrayList = this.selectedItems;
            mainViewModel.dao.delete(arrayList);
            // Files are deleted after the records, so if dao.delete throws, no file is removed.
            MediaFiles.delete(this.mediaPaths);
        }
        return Unit.INSTANCE;
    }
}
