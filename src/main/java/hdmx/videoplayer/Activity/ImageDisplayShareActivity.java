/*
 * Shows a list of status files in a swipeable pager, starting at the position passed in, with
 * buttons over it that act on whichever page is current. The list, the start position and whether
 * delete is offered all come from the launching intent. current() ties every button to the pager's
 * current index, and showPlay() updates the play button whenever that index or the list changes.
 * Deleting removes the file, asks the media scanner to look at its path, drops it from the list
 * and rebuilds the pages, and closes the screen once nothing is left.
 */
package hdmx.videoplayer.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import hdmx.videoplayer.Model.AllPojo;
import hdmx.videoplayer.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Pages through the statuses from the tapped one: share, delete where offered, and play a video.
 */
public class ImageDisplayShareActivity extends AppCompatActivity {

    /**
     * Owned here once deserialised from the intent. The pager adapter and current() both index
     * into it, so any removal must be followed by notifyDataSetChanged.
     */
    ArrayList<AllPojo> itemList;
    ViewPager viewpager;
    ImageView img_play, img_share, img_delete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_display_share);
        itemList = (ArrayList<AllPojo>) getIntent().getSerializableExtra("itemList");
        viewpager = findViewById(R.id.viewpager);
        img_play = findViewById(R.id.img_play);
        img_share = findViewById(R.id.img_share);
        img_delete = findViewById(R.id.img_delete);
        // Hidden when the extra is absent.
        img_delete.setVisibility(getIntent().getBooleanExtra("isDeleteVisible", false) ? View.VISIBLE : View.GONE);

        viewpager.setAdapter(new StatusPagerAdapter());
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPlay();
            }
        });
        viewpager.setCurrentItem(getIntent().getIntExtra("pos", 0));
        // The page-change listener fires only when the page changes, so the starting page needs
        // this direct call to set the play button. Position 0, for example, is already current and
        // gives no callback.
        showPlay();

        img_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ImageDisplayShareActivity.this, PlayVideoStatusSaverActivity.class);
                intent.putExtra("videopath", current());
                startActivity(intent);
            }
        });

        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType(isVideo(current()) ? "video/*" : "image/*");
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(current().getStatus_name())));
                startActivity(Intent.createChooser(share, "Share"));
            }
        });

        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllPojo item = current();
                // The scan broadcast comes after deletion, so the scanner sees the path once the
                // file is gone.
                new File(item.getStatus_name()).delete();
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(item.getStatus_name()))));
                itemList.remove(item);
                // With the last item gone there is no page to show, and current() would fail on an
                // empty list, so the screen closes instead.
                if (itemList.isEmpty()) {
                    finish();
                    return;
                }
                viewpager.getAdapter().notifyDataSetChanged();
                showPlay();
            }
        });
    }

    /**
     * The index comes from the pager, so it always matches the visible page. get() throws if the
     * list is empty.
     */
    private AllPojo current() {
        return itemList.get(viewpager.getCurrentItem());
    }

    // ImageAdapter's rule: a name not ending in ".jpg" is a video.
    private static boolean isVideo(AllPojo item) {
        return !item.getStatus_name().endsWith(".jpg");
    }

    private void showPlay() {
        img_play.setVisibility(isVideo(current()) ? View.VISIBLE : View.GONE);
    }

    class StatusPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return itemList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page. Without it,
            // a deleted item's page would stay on screen.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a fresh ImageView that Glide loads from the item's file path. The view
            // itself is returned as the key, which is what isViewFromObject compares.
            ImageView imageView = new ImageView(ImageDisplayShareActivity.this);
            Glide.with(ImageDisplayShareActivity.this)
                    .load(Uri.fromFile(new File(itemList.get(position).getStatus_name())))
                    .into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
