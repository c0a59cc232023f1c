package app.saved.ui;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import app.core.ShowToastContinuation;
import app.download.VideoItemHolder;
import app.tiktok.data.TiktokData;
import app.util.AppContext;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import util.KtUtil;

public final class ShareActionListener implements View.OnClickListener {
    public final VideoItemHolder host;
    /**
     * Context source for every branch; the view passed to onClick is not used.
     */
    public final View view;

    public final int kind;

    /**
     * This overload always gives kind 0.
     */
    public ShareActionListener(View view, VideoItemHolder host) {
        kind = 0;
        this.view = view;
        this.host = host;
    }

    public ShareActionListener(VideoItemHolder host, View view, int kind) {
        this.kind = kind;
        this.host = host;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        GlobalScope scope = GlobalScope.INSTANCE;
        View view1 = this.view;
        VideoItemHolder holder = this.host;
        switch (kind) {
            case 0: {
                // Throws NullPointerException naming this$0 if the holder is null.
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Context context = view1.getContext();
                TiktokData item = holder.item;
                // A null item passes a null URL. When opening fails, a toast is launched on the main
                // dispatcher instead.
                if (!KtUtil.openTikTokApp(context, item != null ? item.tiktokUrl : null)) {
                    Context context1 = view1.getContext();
                    BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowToastContinuation(context1, "Please install Tiktok", null));
                }
                // Dismissed whether or not opening succeeded.
                AppCompatDialog dialog = holder.bottomSheetDialog;
                if (dialog != null) {
                    dialog.dismiss();
                } else {
                    // An unset dialog makes the click throw UninitializedPropertyAccessException
                    // naming bottomSheetDialog.
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
                    throw null;
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(holder, "this$0");
                TiktokData item = holder.item;
                // Without an item or a local path nothing is shared, but the sheet is still
                // dismissed.
                if (item != null) {
                    String path = item.localMediaPath;
                    if (path != null) {
                        KtUtil.shareVideo(view1.getContext(), path);
                    }
                }

                AppCompatDialog dialog = holder.bottomSheetDialog;
                if (dialog != null) {
                    dialog.dismiss();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
                    throw null;
                }
                return;
            }
            // Unlike kinds 0 and 1, this branch never dismisses the sheet.
            default: {
                Intrinsics.checkNotNullParameter(holder, "this$0");
                TiktokData item = holder.item;
                if (item != null) {
                    String path = item.localMediaPath;
                    if (path != null) {
                        Object outcome;
                        // Any Throwable from openWith, errors included, is caught and stored as a
                        // Result failure instead of escaping the click.
                        try {
                            KtUtil.openWith(view1.getContext(), "video/*", path);
                            outcome = Unit.INSTANCE;
                        } catch (Throwable throwable) {
                            outcome = ResultKt.createFailure(throwable);
                        }

                        // Unit means success; only a stored failure leads to the toast.
                        Throwable failure = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
                        if (failure != null) {
                            // The toast uses the application context from AppContext rather than
                            // the view's context.
                            Context context = AppContext.getAppContext();
                            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowToastContinuation(context, "failure", null));
                        }
                    }
                }

                return;
            }
        }
    }
}
