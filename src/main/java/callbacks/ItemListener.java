package callbacks;

import app.tiktok.data.TiktokData;

/**
 * Told about an item a row's option sheet has deleted, so the list drops it (VideoAdapter removes
 * it).
 */
public interface ItemListener {
    void onItemDeleted(TiktokData item);
}
