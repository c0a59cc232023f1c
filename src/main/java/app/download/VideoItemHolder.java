/*
 * Holds one item_video row and fills it from a saved entry. The constructor looks up all row views
 * once and builds one option click listener that is reused on every bind. bind stores the entry in
 * item, loads images with Glide, sets texts from the nested metadata, then shows either the
 * selection checkbox or the option button. Variant 0 takes the cover and duration from the music
 * info and shows a fixed state icon. Any other variant uses the local media path as cover, the
 * metadata duration, and an icon picked by savedType. pause and resume stop and restart Glide
 * requests.
 */
package app.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.Author;
import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.Data;
import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.MusicInfo;
import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.TTMetadata;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import app.recycler.BindableViewHolder;
import app.saved.ui.SheetButtonListener;
import callbacks.ItemListener;
import common.CheckToggleListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.tiktok.data.TiktokData;
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R;

public final class VideoItemHolder extends BindableViewHolder {
    public BottomSheetDialog bottomSheetDialog;
    /**
     * The entry bound last. It is replaced on every bind, so listeners on this row act on the
     * current entry.
     */
    public TiktokData item;
    /**
     * Fixed per holder by the adapter. It selects the bind branch and the value passed to the
     * checkbox listener.
     */
    public final int variant;
    public final AppCompatCheckBox checkBox;
    public final ImageView optionButton;
    public final ImageView coverImage;
    public final ImageView stateIcon;
    public final TextView durationText;
    public final ImageView avatarImage;
    public final TextView authorText;
    public final TextView titleText;
    public final View selectionMask;
    /**
     * Built once in the constructor and attached to the option button on every bind.
     */
    public final View.OnClickListener clickListener;

    public VideoItemHolder(View view, ItemListener listener, CoroutineScope scope, int variant) {
        super(view);
        this.variant = variant;
        // These checks throw NullPointerException on a null listener or scope before any view
        // lookup.
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(scope, "scope");
        // Every lookup must find its id in the inflated layout. A missing view fails the following
        // null check at construction instead of at bind time.
        View findViewById = view.findViewById(R.id.cb_select);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.checkBox = (AppCompatCheckBox) findViewById;
        View findViewById2 = view.findViewById(R.id.iv_option);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.optionButton = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.iv_cover);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.coverImage = (ImageView) findViewById3;
        View findViewById4 = view.findViewById(R.id.iv_state);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.stateIcon = (ImageView) findViewById4;
        View findViewById5 = view.findViewById(R.id.tv_duration);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.durationText = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.iv_avatar);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.avatarImage = (ImageView) findViewById6;
        View findViewById7 = view.findViewById(R.id.tv_name);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.authorText = (TextView) findViewById7;
        View findViewById8 = view.findViewById(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        this.titleText = (TextView) findViewById8;
        View findViewById9 = view.findViewById(R.id.view_mask);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(...)");
        this.selectionMask = findViewById9;
        // Variant 1 shows history items, every other variant saved items
        this.clickListener = variant == 1
                ? new SheetButtonListener(this, view, scope, listener)
                : new SheetButtonListener(this, view, scope, listener);
    }

    @Override // BindableViewHolder
    public final void bind(Object value) {
        switch (this.variant) {
            case 0: {
                TiktokData data = (TiktokData) value;
                Intrinsics.checkNotNullParameter(data, "data");
                this.item = data;
                TTMetadata tTMetadata = data.metadata;
                Data data2;
                Author author;
                String avatar;
                // A missing link in metadata, data or author leaves avatar null.
                if (tTMetadata != null && (data2 = tTMetadata.getData()) != null && (author = data2.getAuthor()) != null) {
                    avatar = author.getAvatar();
                } else {
                    avatar = null;
                }
                // The request is issued even when avatar is null, so the avatar view always gets a
                // new request that replaces one left by the previous entry on this recycled row.
                RequestBuilder avatarRequest = Glide.with(this.itemView.getContext()).load(avatar);
                ImageView imageView = this.avatarImage;
                avatarRequest.into(imageView);
                TTMetadata tTMetadata2 = data.metadata;
                if (tTMetadata2 != null) {
                    Data data3 = tTMetadata2.getData();
                    if (data3 != null) {
                        Author author2 = data3.getAuthor();
                        if (author2 != null) {
                            String avatar2 = author2.getAvatar();
                            if (avatar2 != null) {
                                Glide.with(this.itemView.getContext()).load(avatar2).into(imageView);
                            }
                        }
                        // The cover comes from the music info and is loaded only when that info
                        // and its cover are present. A placeholder drawable shows while it loads.
                        MusicInfo musicInfo = data3.getMusicInfo();
                        if (musicInfo != null) {
                            String cover = musicInfo.getCover();
                            if (cover != null) {
                                Glide.with(this.itemView.getContext()).load(cover).placeholder(R.drawable.ic_placeholder).into(this.coverImage);
                            }
                        }
                        Author author3 = data3.getAuthor();
                        // A missing author gives null, which the TextView shows as empty text.
                        String nickname = author3 != null ? author3.getNickname() : null;
                        this.authorText.setText(nickname);
                        this.titleText.setText(data3.getTitle());
                        MusicInfo musicInfo2 = data3.getMusicInfo();
                        // In this variant the duration is taken from the music info, and nothing
                        // is set when the info or the duration is missing.
                        if (musicInfo2 != null) {
                            Number duration = musicInfo2.getDuration();
                            if (duration != null) {
                                // Duration is read as whole seconds. For example, 75 becomes 75000
                                // ms and formats as "01:15", in UTC so that no zone offset
                                // shifts the minutes. Runs of 60 minutes or more wrap, because
                                // only mm:ss is shown.
                                int seconds = duration.intValue();
                                SimpleDateFormat format = new SimpleDateFormat("mm:ss");
                                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                                this.durationText.setText(format.format(new Date(seconds * 1000)));
                            }
                        }
                    }
                }
                // Variant 0 always shows the placeholder drawable as the state icon, whatever the
                // entry.
                this.stateIcon.setImageResource(R.drawable.ic_placeholder);
                ImageView imageView2 = this.optionButton;
                imageView2.setOnClickListener(this.clickListener);
                Boolean deletable = data.deletable;
                AppCompatCheckBox appCompatCheckBox = this.checkBox;
                // A null deletable counts as false. In delete mode the checkbox is VISIBLE (0) and
                // the option button is GONE (8). Otherwise it is the reverse, so exactly one of
                // the two is shown.
                if (deletable != null && deletable) {
                    appCompatCheckBox.setVisibility(0);
                    imageView2.setVisibility(8);
                } else {
                    appCompatCheckBox.setVisibility(8);
                    imageView2.setVisibility(0);
                }
                Boolean deleteSelected = data.deleteSelected;
                // A null deleteSelected leaves the box unchecked.
                appCompatCheckBox.setChecked(deleteSelected != null ? deleteSelected.booleanValue() : false);
                // The mask is marked selected only for a checked, visible box, so a checked entry
                // with deletable false shows no highlight.
                this.selectionMask.setSelected(appCompatCheckBox.isChecked() && appCompatCheckBox.getVisibility() == 0);
                // A new listener is made on each bind so it holds this entry. It receives 1 here
                // and 2 in the other branch, along with this holder.
                appCompatCheckBox.setOnClickListener(new CheckToggleListener(1, data, this));
                return;
            }
            default: {
                TiktokData data3 = (TiktokData) value;
                Intrinsics.checkNotNullParameter(data3, "data");
                this.item = data3;
                TTMetadata tTMetadata3 = data3.metadata;
                Data data4;
                Author author4;
                String avatar3;
                // Same null-safe avatar lookup and null-tolerant request as in variant 0.
                if (tTMetadata3 != null && (data4 = tTMetadata3.getData()) != null && (author4 = data4.getAuthor()) != null) {
                    avatar3 = author4.getAvatar();
                } else {
                    avatar3 = null;
                }
                RequestBuilder avatarRequest2 = Glide.with(this.itemView.getContext()).load(avatar3);
                ImageView imageView3 = this.avatarImage;
                avatarRequest2.into(imageView3);
                TTMetadata tTMetadata4 = data3.metadata;
                if (tTMetadata4 != null) {
                    Data data5 = tTMetadata4.getData();
                    if (data5 != null) {
                        Author author5 = data5.getAuthor();
                        if (author5 != null) {
                            String avatar4 = author5.getAvatar();
                            if (avatar4 != null) {
                                Glide.with(this.itemView.getContext()).load(avatar4).into(imageView3);
                            }
                        }
                        // In this variant the cover is the file at the entry's local media path.
                        // It is loaded only when the path is not null, and without a placeholder.
                        String localMediaPath = data3.localMediaPath;
                        if (localMediaPath != null) {
                            Glide.with(this.itemView.getContext()).load(localMediaPath).into(this.coverImage);
                        }
                        Author author6 = data5.getAuthor();
                        String nickname2 = author6 != null ? author6.getNickname() : null;
                        this.authorText.setText(nickname2);
                        this.titleText.setText(data5.getTitle());
                        // Duration comes from the metadata's data itself instead of the music
                        // info. It is formatted the same mm:ss way in UTC, so 130 seconds gives
                        // 02:10.
                        Number duration2 = data5.getDuration();
                        if (duration2 != null) {
                            int seconds2 = duration2.intValue();
                            SimpleDateFormat format2 = new SimpleDateFormat("mm:ss");
                            format2.setTimeZone(TimeZone.getTimeZone("UTC"));
                            this.durationText.setText(format2.format(new Date(seconds2 * 1000)));
                        }
                    }
                }
                int savedType = data3.savedType;
                // savedType 1 selects the source icon. Any other value, such as 0 or 2, selects
                // the video icon.
                this.stateIcon.setImageResource(savedType == 1 ? R.drawable.ic_type_source : R.drawable.ic_type_video);
                ImageView imageView4 = this.optionButton;
                imageView4.setOnClickListener(this.clickListener);
                // Same visibility rule as variant 0: a null or false deletable hides the checkbox
                // and shows the option button.
                Boolean deletable2 = data3.deletable;
                AppCompatCheckBox appCompatCheckBox2 = this.checkBox;
                if (deletable2 != null && deletable2) {
                    appCompatCheckBox2.setVisibility(0);
                    imageView4.setVisibility(8);
                } else {
                    appCompatCheckBox2.setVisibility(8);
                    imageView4.setVisibility(0);
                }
                Boolean deleteSelected2 = data3.deleteSelected;
                appCompatCheckBox2.setChecked(deleteSelected2 != null ? deleteSelected2.booleanValue() : false);
                // The checked state and mask follow the same rules as variant 0.
                this.selectionMask.setSelected(appCompatCheckBox2.isChecked() && appCompatCheckBox2.getVisibility() == 0);
                appCompatCheckBox2.setOnClickListener(new CheckToggleListener(2, data3, this));
                return;
            }
        }
    }

    @Override // BindableViewHolder
    public final void pause() {
        switch (this.variant) {
            case 0:
                // pauseRequests acts on the RequestManager for this row's context, so it pauses
                // image loads for every row sharing that context, not just this one.
                Glide.with(this.itemView.getContext()).pauseRequests();
                return;
            default:
                Glide.with(this.itemView.getContext()).pauseRequests();
                return;
        }
    }

    @Override // BindableViewHolder
    public final void resume() {
        switch (this.variant) {
            case 0:
                // Restarts the requests paused through the same context's RequestManager,
                // including those of other rows.
                Glide.with(this.itemView.getContext()).resumeRequests();
                return;
            default:
                Glide.with(this.itemView.getContext()).resumeRequests();
                return;
        }
    }
}
