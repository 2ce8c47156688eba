/*
 * Shows saved status items from file paths, loading each thumbnail with Glide and marking every
 * item whose name does not end in ".jpg" with a video icon. Tapping an item opens
 * ImageDisplayShareActivity with the whole list, the tapped position and whether delete should be
 * offered.
 */
package hdmx.videoplayer.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import hdmx.videoplayer.Activity.ImageDisplayShareActivity;
import hdmx.videoplayer.Model.AllPojo;
import hdmx.videoplayer.R;

import java.io.File;
import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ItemViewHolder> {

    /**
     * Passed through unchanged to the detail screen, which uses it to decide on showing delete.
     */
    boolean isDeleteVisible;
    private Context context;

    public ImageAdapter(Context context, ArrayList<AllPojo> itemList, RecyclerView recyclerView, boolean isDeleteVisible) {
        this.context = context;
        this.itemList = itemList;
        this.isDeleteVisible = isDeleteVisible;

    }

    private ArrayList<AllPojo> itemList;

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_item, parent, false);
        return new ItemViewHolder(view);

    }

    /**
     * Replaces the list and redraws every row; a null list shows nothing because getItemCount
     * returns 0 for it.
     */
    public void setData(ArrayList<AllPojo> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        AllPojo item = itemList.get(position);

        // The check is case-sensitive: "x.jpg" hides the video marker, while "x.mp4" or "x.JPG"
        // shows it.
        if (item.getStatus_name().endsWith(".jpg")) {
            holder.imgVideoView.setVisibility(View.GONE);
        } else {
            holder.imgVideoView.setVisibility(View.VISIBLE);
        }

        // The status name doubles as the file path to load.
        Glide.with(context)
                .load(Uri.fromFile(new File(item.getStatus_name())))
                .into(holder.ivVideo);

        holder.ivVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ImageDisplayShareActivity.class);
                // The detail screen gets the full list and the tapped index, so it can page
                // through all items.
                intent.putExtra("itemList", itemList);
                intent.putExtra("pos", position);
                intent.putExtra("isDeleteVisible", isDeleteVisible);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list, possible after setData(null), counts as empty.
        if (itemList != null) {
            return itemList.size();
        } else {
            return 0;
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public CardView cvItem;
        public ImageView ivVideo, imgVideoView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            cvItem = itemView.findViewById(R.id.cvItem);
            ivVideo = itemView.findViewById(R.id.vfriends_videos);
            imgVideoView = itemView.findViewById(R.id.img_video_view);

        }
    }

}
