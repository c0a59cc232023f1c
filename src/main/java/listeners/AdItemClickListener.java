package listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.tiktok.query.AdEntity;
import app.ui.DownloadFragment;

/**
 * Click on the house ad (type 3, set by AdsManager): the entry is marked clicked, so the next
 * fallback shows another one, and its app opens on the store.
 */
public final class AdItemClickListener implements View.OnClickListener {
    public final int type;
    public final AdEntity entity;
    public final DownloadFragment fragment;

    public AdItemClickListener(int type, AdEntity entity, DownloadFragment fragment) {
        this.type = type;
        this.entity = entity;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The entry is marked clicked before the store opens, so the mark stays even when no app
        // can show the store page.
        entity.clickedPref.setValue(AdEntity.$$delegatedProperties[0], true);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + entity.packageName));
        try {
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
