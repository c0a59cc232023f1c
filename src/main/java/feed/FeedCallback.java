package feed;

import androidx.lifecycle.Observer;

import java.util.List;

import app.download.LoadPageTask;
import app.download.SavedVideosFragment;
import app.tiktok.data.TiktokData;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;

/**
 * Receives the saved-videos list each time the table changes and shows it as the first page
 * (LoadPageTask: the list, its load state, the refresh spinner), with items in the current select
 * mode; then marks the first load done, which loading more waits for. The variant is the page's
 * (1: the saved videos).
 */
public final class FeedCallback implements Observer<List<TiktokData>> {
    public final SavedVideosFragment fragment;
    public final int variant;

    public FeedCallback(SavedVideosFragment fragment, int variant) {
        this.fragment = fragment;
        this.variant = variant;
    }

    @Override
    public void onChanged(List<TiktokData> list) {
        // Each item follows the page's select mode when the list arrives, so rows drawn from it
        // show as deletable only while selecting.
        for (TiktokData item : list) {
            item.deletable = this.fragment.selecting;
        }
        Ref.ObjectRef page = new Ref.ObjectRef();
        page.element = list;
        // The page task runs straight away on the observer's thread.
        new LoadPageTask(this.fragment, 0, page, null).invokeSuspend(Unit.INSTANCE);
        // Set only after the first page is shown, so loading more cannot start before it.
        this.fragment.loaded = true;
    }
}
