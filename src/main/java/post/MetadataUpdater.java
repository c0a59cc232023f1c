/*
 * Copies one video's metadata into a TiktokMetadataView's bound views when run: first the text
 * fields, then the like and comment counts through formatted strings, then two Glide image loads.
 * It writes the view's binding directly, so it has to run on the thread that owns the view.
 */
package post;

import com.bumptech.glide.Glide;
import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.Data;
import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.MusicInfo;
import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.TTMetadata;

import databinding.TiktokMetadataBinding;
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R;
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.view.TiktokMetadataView;

/**
 * Posted by TiktokMetadataView.setData: fills the view from the video's metadata (cover, avatar,
 * author, title, music, like and comment counts). Metadata without data leaves the view as it is.
 * The int is the type the call site passes (1).
 */
public final class MetadataUpdater implements Runnable {
    public final int type;
    public final TiktokMetadataView view;
    public final TTMetadata metadata;

    public MetadataUpdater(int type, TiktokMetadataView view, TTMetadata metadata) {
        this.type = type;
        this.view = view;
        this.metadata = metadata;
    }

    @Override
    public void run() {
        Data data = metadata == null ? null : metadata.getData();
        if (data == null) {
            return;
        }
        TiktokMetadataBinding binding = view.binding;
        binding.textTitle.setText(data.getTitle());
        // A missing author leaves the text null rather than throwing; the avatar load below uses
        // the same check.
        binding.textAuthor.setText(data.getAuthor() == null ? null : data.getAuthor().getNickname());
        MusicInfo music = data.getMusicInfo();
        binding.textMusic.setText(music == null ? null : music.getTitle());
        // The counts are boxed Integers; count() turns a missing one into 0, so a video without
        // counts shows the string with 0 instead of failing on unboxing.
        binding.textLikes.setText(view.getContext().getString(R.string.count_likes, count(data.getDiggCount())));
        binding.textComments.setText(view.getContext().getString(R.string.count_comments, count(data.getCommentCount())));
        // Glide.with(view) ties each image load to the view's lifecycle.
        Glide.with(view).load(data.getCover()).placeholder(R.drawable.ic_placeholder).into(binding.imageCover);
        Glide.with(view).load(data.getAuthor() == null ? null : data.getAuthor().getAvatar())
                .placeholder(R.drawable.ic_placeholder).into(binding.imageAvatar);
    }

    private static int count(Integer value) {
        return value == null ? 0 : value;
    }
}
