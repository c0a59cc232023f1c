package common;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import app.download.VideoItemHolder;
import app.tiktok.data.TiktokData;

/**
 * The row checkbox in select mode: marks the item selected or not, shows the row's selection mask
 * while checked, and posts the new state on the event bus, where the list page counts the
 * selection (SavedVideosFragment.onDeleteCheckBoxClick). The variant is the holder's (1 saved, 2
 * history); both act alike.
 */
public final class CheckToggleListener implements View.OnClickListener {
    public final int variant;
    public final TiktokData item;
    public final VideoItemHolder holder;

    public CheckToggleListener(int variant, TiktokData item, VideoItemHolder holder) {
        this.variant = variant;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        boolean checked = this.holder.checkBox.isChecked();
        this.item.deleteSelected = checked;
        this.holder.selectionMask.setSelected(checked);
        EventBus.getDefault().post(checked);
    }
}
