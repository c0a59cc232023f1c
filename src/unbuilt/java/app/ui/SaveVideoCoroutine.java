package app.ui;

import coroutines.Builders;
import coroutines.CoroutineScope;
import coroutines.Dispatchers;
import coroutines.GlobalScope;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.core.ShowToastContinuation;

import app.tiktok.TTMetadataWrap;

import app.tiktok.data.TiktokData;
import app.tiktok.data.TiktokDataDao;
import app.tiktok.data.TiktokDataInsertAdapter;

import com.valderio.database.TiktokDatabase_Impl;
import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.TTMetadata;

import crash.CrashReporter;

import databinding.FragmentDownloadBinding;

import lang.Result;
import lang.Unit;

import mainthread.MainDispatcherLoader;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.view.LoadView;

import results.Results;

import scheduling.DefaultScheduler;

import continuations.Continuation;
import lambdas.SuspendLambda;
import functions.Function2;

import intrinsics.Intrinsics;

/**
 * Saves a parsed video record to the database, refreshes the load view and shows a confirmation
 * toast.
 */
public final class SaveVideoCoroutine extends SuspendLambda implements Function2 {

    public Object value;

    public final DownloadFragment fragment;
	public final TTMetadataWrap item;
	


	public SaveVideoCoroutine(DownloadFragment fragment, TTMetadataWrap item, Continuation completion) {
			super(completion);
        this.fragment = fragment;
		this.item = item;
	}


    @Override
    public final Continuation create(Continuation completion, Object value) {
        // Passing the scope in through value makes it available in invokeSuspend.
        SaveVideoCoroutine copy = new SaveVideoCoroutine(this.fragment, this.item,  completion);
        copy.value = value;
        return (Continuation)copy;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Unit unit = Unit.INSTANCE;
            Results.throwOnFailure(value);
            CoroutineScope scope = (CoroutineScope)this.value;
		
			
        DownloadFragment fragment = this.fragment;
        final MainViewModel model = fragment.getViewModel();
            TTMetadataWrap item = this.item;
            Intrinsics.checkNotNullExpressionValue(item, "$it");
            final String localMediaPath = item.localMediaPath;
            final String id = item.tiktokUrl;
            final int savedType = item.savedType;
            final TTMetadata metadata = item.metadata;
            // 225 is passed through as given; its meaning is set in TiktokData.
            TiktokData settings = new TiktokData(id, savedType, metadata, localMediaPath, 225);
            TiktokDataDao dao = model.dao;
            RoomDatabase database = (TiktokDatabase_Impl) dao.database;
            // The insert is blocking and must not run inside a suspending transaction; this is
            // called on the IO dispatcher.
            database.assertNotSuspendingTransaction();
            database.beginTransaction();
            try {
                ((TiktokDataInsertAdapter) dao.insertionAdapter).insert(settings);
                database.setTransactionSuccessful();
            } finally {
                // endTransaction always runs, and without setTransactionSuccessful the insert is
                // rolled back, so an exception leaves no row.
                database.endTransaction();
            }

            Object outcome;
            // A failure while updating the view is recorded, not rethrown, so the toast still
            // appears after a successful insert.
            try {
                LoadView.showDataDefault(((FragmentDownloadBinding) fragment.binding).loadView, null, item, 1);
                outcome = unit;
            } catch (Throwable error) {
                outcome = Results.createFailure(error);
            }

            Throwable failure = Result.exceptionOrNull(outcome);
            if (failure != null) {
                CrashReporter.getInstance().recordException(failure);
            }


            Context context = fragment.getContext();
            // If the fragment is already detached by the time the save ends, no toast is shown.
            if(context != null) {
                String message = context.getString(2131886235);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                GlobalScope globalScope = GlobalScope.INSTANCE;
                DefaultScheduler defaultDispatcher = Dispatchers.DEFAULT;
                Builders.launch(globalScope, MainDispatcherLoader.dispatcher, new ShowToastContinuation(context, message, null), 2);


            }

            return unit;

        }



    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh coroutine bound to the given scope and runs it to completion in one step,
        // since nothing in it suspends.
        return ((SaveVideoCoroutine)create((Continuation)p2, (Object)((CoroutineScope)p1))).invokeSuspend(Unit.INSTANCE);
    }
}
