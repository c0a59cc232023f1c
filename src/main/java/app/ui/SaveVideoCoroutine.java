/*
 * Saves a finished download in the background. It builds a record from the parse result, inserts
 * it into the database inside a transaction, updates the load view with the saved item, and posts
 * a success toast on the main dispatcher. The body has no suspension point, so one invokeSuspend
 * call does the whole job.
 */
package app.ui;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.core.ShowToastContinuation;

import app.tiktok.TTMetadataWrap;

import app.tiktok.data.TiktokData;
import app.tiktok.data.TiktokDataDao;

import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.TTMetadata;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import databinding.FragmentDownloadBinding;

import kotlin.Result;
import kotlin.Unit;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.view.LoadView;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R;

public final class SaveVideoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds the argument handed to create, which is the scope when launched; the body never reads
     * it.
     */
    public Object value;

    public final DownloadFragment fragment;
	public final TTMetadataWrap item;
	


	public SaveVideoCoroutine(DownloadFragment fragment, TTMetadataWrap item, Continuation completion) {
			super(2, completion);
        this.fragment = fragment;
		this.item = item;
	}


    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start gets a new instance with the same fragment and item and its own completion.
        SaveVideoCoroutine copy = new SaveVideoCoroutine(this.fragment, this.item,  completion);
        copy.value = value;
        return copy;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Unit unit = Unit.INSTANCE;
            // Rethrows if the coroutine was resumed with a failure instead of a value.
            ResultKt.throwOnFailure(value);
		
			
        DownloadFragment fragment = this.fragment;
        final MainViewModel model = fragment.getViewModel();
            TTMetadataWrap item = this.item;
            Intrinsics.checkNotNullExpressionValue(item, "$it");
            final String localMediaPath = item.localMediaPath;
            final String tiktokUrl = item.tiktokUrl;
            final int savedType = item.savedType;
            final TTMetadata metadata = item.metadata;
            // The fields are copied from the parse result; 225 is passed as given.
            TiktokData data = new TiktokData(tiktokUrl, savedType, metadata, localMediaPath, 225);
            TiktokDataDao dao = model.dao;
            RoomDatabase database = dao.database;
            // Room throws here if this thread is already inside a suspending transaction.
            database.assertNotSuspendingTransaction();
            database.beginTransaction();
            try {
                dao.insertionAdapter.insert(data);
                database.setTransactionSuccessful();
            } finally {
                // Runs even when the insert throws; without setTransactionSuccessful the insert is
                // rolled back and the exception propagates, so no view update or toast follows.
                database.endTransaction();
            }

            Object outcome;
            // A failure while updating the view is recorded to Crashlytics instead of thrown, so
            // the toast below still appears.
            try {
                LoadView.showDataDefault(((FragmentDownloadBinding) fragment.binding).loadView, null, item, 1);
                outcome = unit;
            } catch (Throwable error) {
                outcome = ResultKt.createFailure(error);
            }

            Throwable failure = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
            if (failure != null) {
                FirebaseCrashlytics.getInstance().recordException(failure);
            }


            Context context = fragment.getContext();
            // A detached fragment has no context, so no toast is shown, though the record is
            // already saved.
            if(context != null) {
                String message = context.getString(R.string.saved_successfully);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                GlobalScope globalScope = GlobalScope.INSTANCE;
                BuildersKt.launch(globalScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowToastContinuation(context, message, null));


            }

            return unit;

        }



    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh instance for the given scope and runs it at once with Unit as the resume
        // value.
        return ((SaveVideoCoroutine)create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }
}
