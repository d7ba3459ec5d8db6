/*
 * Turns a list of cache entries into pages. Each page loads the entry's key as a thumbnail with
 * Glide and asks the shared VideoPreloader to fetch the entry's value if it is not yet cached,
 * passing the page position along. When a page leaves the window, the preload for the entry it
 * last showed is cancelled. The ViewHolder keeps the bound position and entry so that detach step
 * can find them.
 */
package com.syvetor.drama.play.inner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syvetor.drama.R;

import java.util.List;

import unnamed.CacheEntry;
import unnamed.StringDecoder;
import unnamed.VideoPreloader;

public class InnerVideoVPAdapter extends RecyclerView.Adapter<InnerVideoVPAdapter.ViewHolder> {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + InnerVideoVPAdapter.class.getSimpleName();

    private final List<CacheEntry> innerVideoEpisodeItems;

    public InnerVideoVPAdapter(List<CacheEntry> innerVideoEpisodeItems) {
        this.innerVideoEpisodeItems = innerVideoEpisodeItems;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items, so the pager shows nothing instead of failing.
        return innerVideoEpisodeItems != null ? innerVideoEpisodeItems.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        CacheEntry item = innerVideoEpisodeItems.get(position);
        // Only uncached values start a preload; cached ones skip straight to the thumbnail.
        if(VideoPreloader.getInstance(context).isCached(item.value)) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{});
        }else {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{});
            VideoPreloader.getInstance(context).preload(item.value, position);
        }
        // A black placeholder fills the page until the thumbnail arrives.
        Glide.with(context).load(item.key).placeholder(android.R.color.black).into(holder.thumb);
        // These are stored so onViewDetachedFromWindow can cancel the preload for the same entry
        // later.
        holder.position = position;
        holder.item = item;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gz_drama_inner_video_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // This relies on onBindViewHolder having run for this holder; before any bind, item is
        // null.
        CacheEntry item = holder.item;
        VideoPreloader.getInstance(holder.itemView.getContext()).cancel(item.value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;
        public FrameLayout playerContainer;

        public int position;
        public CacheEntry item;

        public ViewHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.iv_thumb);
            playerContainer = itemView.findViewById(R.id.container);
            // Tagging the view with its holder lets it be recovered from the item view alone.
            itemView.setTag(this);
        }
    }
}
