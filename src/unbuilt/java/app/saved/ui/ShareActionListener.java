package app.saved.ui;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import app.core.ShowToastContinuation;
import app.download.VideoItemHolder;
import app.tiktok.data.TiktokData;
import app.util.AppContext;

import coroutines.AppDispatchers;
import coroutines.AppScope;
import coroutines.Coroutines;

import dispatching.DefaultPool;

import results.Outcome;
import results.VoidValue;

import runtime.Checks;

import scopes.IoDispatcher;

import utils.Utils;

/**
 * kind 0 opens the item in the TikTok app. Kind 1 shares the local file. Any other value opens the
 * file in a video viewer.
 */
public final class ShareActionListener implements View.OnClickListener {
    public final VideoItemHolder host;
    public final View view;

    public final int kind;

    /**
     * This constructor always yields kind 0.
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
        AppScope scope = AppScope.instance;
        View view1 = this.view;
        VideoItemHolder holder = this.host;
        switch (kind) {
            case 0: {
                Checks.checkParameter(holder, "this$0");
                Context context = view1.getContext();
                TiktokData item = holder.item;
                // A null item passes a null URL. When opening fails, a toast is launched on the IO
                // dispatcher instead.
                if (!Utils.openTikTokApp(context, item != null ? item.tiktokUrl : null)) {
                    Context context1 = view1.getContext();
                    DefaultPool pool = AppDispatchers.defaultPool;
                    Coroutines.launch(scope, IoDispatcher.instance, new ShowToastContinuation(context1, "Please install Tiktok", null), 2);
                }
                // The dialog closes whether opening succeeded or not.
                AppCompatDialog dialog = holder.callback;
                if (dialog != null) {
                    dialog.dismiss();
                } else {
                    Checks.throwUninitialized("bottomSheetDialog");
                    throw null;
                }
                return;
            }
            case 1: {
                Checks.checkParameter(holder, "this$0");
                TiktokData item = holder.item;
                if (item != null) {
                    String path = item.localMediaPath;
                    // Without an item or a local path nothing is shared, but the dialog still
                    // closes.
                    if (path != null) {
                        Utils.shareVideo(view1.getContext(), path);
                    }
                }

                AppCompatDialog dialog = holder.callback;
                if (dialog != null) {
                    dialog.dismiss();
                } else {
                    Checks.throwUninitialized("bottomSheetDialog");
                    throw null;
                }
                return;
            }
            // Unlike the other kinds, this branch leaves the dialog open.
            default: {
                Checks.checkParameter(holder, "this$0");
                TiktokData item = holder.item;
                if (item != null) {
                    String path = item.localMediaPath;
                    if (path != null) {
                        Object outcome;
                        // Any Throwable from the open call, not only exceptions, becomes a failure
                        // outcome reported by a toast.
                        try {
                            Utils.openVideoIn(view1.getContext(), "video/*", path);
                            outcome = VoidValue.VALUE;
                        } catch (Throwable throwable) {
                            outcome = Utils.createFailure(throwable);
                        }

                        Throwable failure = Outcome.exceptionOf(outcome);
                        if (failure != null) {
                            // Uses the application context, not the view's context.
                            Context context = AppContext.getAppContext();
                            DefaultPool pool = AppDispatchers.defaultPool;
                            Coroutines.launch(scope, IoDispatcher.instance, new ShowToastContinuation(context, "failure", null), 2);
                        }
                    }
                }

                return;
            }
        }
    }
}
