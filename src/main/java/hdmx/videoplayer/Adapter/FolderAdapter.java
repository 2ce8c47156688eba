/*
 * Drives the folder list screen's RecyclerView: getItemViewType turns each position into a header
 * row, a native banner ad row (a null entry) or a folder row, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder wires each row's taps. Folder rows look up their videos in
 * HomeFragment.mediaFiles by the same position, so that list must stay index-aligned with the
 * adapter's folder list. The row menu tap goes to the listener, and showpopup offers Properties,
 * Rename and Delete on HomeFragment.mediaFolders and mediaFiles. Those actions write changes back
 * into the shared lists, ask the media scanner to rescan touched paths and refresh
 * HomeFragment.folderAdapter.
 */
package hdmx.videoplayer.Adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.kotlin.video.status.model.MyBounceInterpolator;

import hdmx.videoplayer.Activity.MainActivity;
import hdmx.videoplayer.Activity.StatusWelcomeActivity;
import hdmx.videoplayer.Activity.VideoListDisplay;
import hdmx.videoplayer.Fragment.HomeFragment;
import hdmx.videoplayer.Model.MediaFile;
import hdmx.videoplayer.Model.MediaFolder;
import hdmx.videoplayer.Model.Util;
import hdmx.videoplayer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Values returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; the three must stay distinct.
     */
    public static final int FOLDER_ITEM_VIEW_TYPE = 0;
    public static final int AD_ITEM_VIEW_TYPE = 1;
    Activity context;
    ArrayList<MediaFolder> folderlist;
    /**
     * Shared across the app: replaced with the tapped folder's video list on each folder tap, just
     * before VideoListDisplay starts.
     */
    public static ArrayList<MediaFile> folderPlaylist = new ArrayList<>();
    /**
     * Receives a row's menu tap with that row's adapter position; what the menu does is decided by
     * the listener.
     */
    CustomItemClickListener listener;
    private final String TAG = "AdNativeBanner";
    /**
     * Holds the ad view built by the latest inflateAd call; each ad load overwrites it, so it
     * refers only to the most recent ad row.
     */
    private LinearLayout adView;
    /**
     * Header row type, used only for position 0.
     */
    public static final int FIRST_VIEW_TYPE = 2;


    public FolderAdapter(Activity context, ArrayList<MediaFolder> folderlist, CustomItemClickListener listener) {
        this.context = context;
        this.folderlist = folderlist;
        this.listener = listener;
    }

    /**
     * Returns null for any other view type, but getItemViewType only produces the three constants,
     * so each created holder matches the cast made in onBindViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == FOLDER_ITEM_VIEW_TYPE) {


            View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_folder_item, parent, false);
            viewHolder = new MyViewHolder(v1);
        } else if (viewType == AD_ITEM_VIEW_TYPE) {

            View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_nativebanner, parent, false);
            viewHolder = new AdHolder(v2);

        } else if (viewType == FIRST_VIEW_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.status_saver_lay, parent, false);
            viewHolder = new FirstHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts below rely on this type matching the holder that onCreateViewHolder built for
        // it.
        int itemViewType = getItemViewType(position);

        if (itemViewType == FOLDER_ITEM_VIEW_TYPE) {

            MyViewHolder holder1 = (MyViewHolder) holder;
            // Position 0 never reaches here because it is the header; every folder position
            // indexes folderlist and HomeFragment.mediaFiles directly.
            MediaFolder folder = folderlist.get(position);
            holder1.folder_nm.setText(folder.getDisplayName());
            holder1.videoinfolder.setText(folder.getNumberOfMediaFiles() + " Videos");

            holder1.ll_main_single.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The bounce animation and the activity launch happen in the same tap; any
                        // exception, such as a position past the end of HomeFragment.mediaFiles,
                        // is caught and printed, and the steps after it are skipped.
                        Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.clickanim);
                        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.1, 10);
                        myAnim.setInterpolator(interpolator);
                        holder1.ll_main_single.startAnimation(myAnim);
                        // The static playlist and the intent extra carry the same list, read by
                        // position from HomeFragment.mediaFiles.
                        folderPlaylist = HomeFragment.mediaFiles.get(position);
                        String name = folderlist.get(position).getDisplayName();
                        Intent myintent = new Intent(context, VideoListDisplay.class);
                        myintent.putExtra("foldername", name);
                        myintent.putExtra("foldersitems", HomeFragment.mediaFiles.get(position));
                        context.startActivity(myintent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            holder1.ll_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position passed is the one captured when this row was last bound.
                    listener.onItemClickMenu(view, position);
                }
            });

        } else if (itemViewType == AD_ITEM_VIEW_TYPE) {

            // Ad rows have no data of their own; the row is filled later, from onAdLoaded, once
            // the banner arrives.
            AdHolder holder1 = (AdHolder) holder;
            // A new ad is requested on every bind of an ad row; each row keeps its own request.
            final NativeBannerAd nativeBannerAd = new NativeBannerAd(context, context.getResources().getString(R.string.Facebook_Native_Banner));
            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    // Native ad finished downloading all assets
                    Log.e(TAG, "Native ad finished downloading all assets.");
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                    Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Only inflate the ad this row requested
                    if (nativeBannerAd != ad) {
                        return;
                    }

                    inflateAd(nativeBannerAd, holder1.nativeAdLayout);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Native ad clicked
                    Log.d(TAG, "Native ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Native ad impression
                    Log.d(TAG, "Native ad impression logged!");
                }
            };
            nativeBannerAd.setAdListener(nativeAdListener);

            // A synchronous failure is printed here; load failures reported later arrive in
            // onError, which only logs, so the ad container is left as it was.
            try {
                // Request an ad
                nativeBannerAd.loadAd();
            } catch (Exception ex) {
                System.out.println(ex);
            }
        } else if (itemViewType == FIRST_VIEW_TYPE) {

            // The header row has no bound data; only its tap is wired.
            FirstHolder holder1 = (FirstHolder) holder;
            holder1.ll_main_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Util.isFirstLaunch picks the destination: StatusWelcomeActivity on a
                        // first launch, MainActivity otherwise.
                        boolean firstRun = Util.isFirstLaunch(context);
                        if (firstRun) {
                            Intent intent1 = new Intent(context, StatusWelcomeActivity.class);
                            context.startActivity(intent1);
                        } else {
                            Intent intent1 = new Intent(context, MainActivity.class);
                            context.startActivity(intent1);
                        }

                        // The interstitial is requested after the new activity has started and is
                        // shown from onAdLoaded as soon as it arrives; its errors are ignored and
                        // any exception in this block is swallowed, so a failed load simply shows
                        // nothing.
                        InterstitialAd interstitialAd = new InterstitialAd(context, context.getString(R.string.Facebook_Interstitial));
                        interstitialAd.setAdListener(new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {

                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {

                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {

                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                // Interstitial ad is loaded and ready to be displayed
                                // Show the ad
                                interstitialAd.show();
                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                                // Ad clicked callback
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                                // Ad impression logged callback
                            }
                        });
                        interstitialAd.loadAd();

                    } catch (Exception e) {
                    }
                }
            });

        }

    }

    /**
     * Rebuilds an ad row for a loaded banner: it drops the ad's earlier view registration and the
     * container's children, inflates native_banner_item into the container, adds the AdChoices
     * view, copies advertiser name, social context, sponsored label and call-to-action text, then
     * registers the view with the title and button as tap targets and the icon view for the ad
     * icon. An exception is printed and leaves the container as far as the steps got.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd, LinearLayout nativeAdLayout) {
        try {
            // Unregistering first detaches this ad from any view it was tied to, so the
            // registration at the end is the only one.
            nativeBannerAd.unregisterView();

            try {
                nativeAdLayout.removeAllViews();
            } catch (Exception e) {
            }

            LayoutInflater inflater = LayoutInflater.from(context);
            adView = (LinearLayout) inflater.inflate(R.layout.native_banner_item, nativeAdLayout, false);
            // The inflate call does not attach to the root, so the view is added explicitly here.
            nativeAdLayout.addView(adView);

            RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
            AdChoicesView adChoicesView = new AdChoicesView(context, nativeBannerAd, true);
            // Whatever the layout placed in this container is removed, so the AdChoices view
            // becomes its only child.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adChoicesView, 0);

            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
            TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
            AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

            nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
            // Without a call to action the button is INVISIBLE rather than GONE, so it still takes
            // up its space in the row.
            nativeAdCallToAction.setVisibility(
                    nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());

            // Selected state is what lets marquee-ellipsized text scroll, if the layout uses that
            // ellipsize mode.
            nativeAdTitle.setSelected(true);
            nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
            nativeAdSocialContext.setSelected(true);
            sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

            // Only the title and the button react to taps; other parts of adView are not in this
            // list.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);

            nativeBannerAd.registerViewForInteraction(
                    adView, nativeAdIconView, clickableViews);

        } catch (Exception ex) {
            System.out.println(ex);
        }
    }

    @Override
    public int getItemCount() {
        // Counts every entry, including the header slot at index 0 and the null ad slots, so
        // folderlist needs an entry at index 0 whose value is never read.
        return folderlist.size();
    }


    /**
     * Folder row views: name, video count, the whole-row tap target and the menu button.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView folder_nm, videoinfolder;
        LinearLayout ll_main_single, ll_more;

        public MyViewHolder(View itemView) {
            super(itemView);

            folder_nm = itemView.findViewById(R.id.folder_nm);
            videoinfolder = itemView.findViewById(R.id.videoinfolder);
            ll_main_single = itemView.findViewById(R.id.ll_main_single);
            ll_more = itemView.findViewById(R.id.ll_more);
        }
    }

    /**
     * Wraps the container that inflateAd fills once the banner loads.
     */
    public class AdHolder extends RecyclerView.ViewHolder {
        LinearLayout nativeAdLayout;

        AdHolder(View itemView) {
            super(itemView);
            nativeAdLayout = itemView.findViewById(R.id.native_banner_ad_container);
        }
    }

    /**
     * Header row whose only role is its tap target.
     */
    public class FirstHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_main_lay;

        FirstHolder(View itemView) {
            super(itemView);
            ll_main_lay = itemView.findViewById(R.id.ll_main_lay);
        }
    }

    /**
     * Implemented by the adapter's owner to react to a row's menu button; receives the tapped view
     * and the row's adapter position.
     */
    public interface CustomItemClickListener {
        void onItemClickMenu(View v, int position);

    }


    /**
     * Shows an anchored popup menu for the folder at mypos, read from HomeFragment.mediaFolders
     * and mediaFiles rather than from this adapter's folderlist, so those lists must use the same
     * positions. Picking Properties, Rename or Delete opens the matching dialog, and the popup is
     * dismissed after any pick. Rename and Delete change the shared lists and refresh
     * HomeFragment.folderAdapter.
     */
    public void showpopup(View anchor, final int mypos) {
        // SimpleAdapter copies each row map's "name" value into the view with id textview.
        String[] name = {"name"};
        int[] id = {R.id.textview};

        final List<Map<String, String>> list = new ArrayList<>();
        final MediaFolder filepathobj = HomeFragment.mediaFolders.get(mypos);
        final ArrayList<MediaFile> filesofmedia = HomeFragment.mediaFiles.get(mypos);
        final ListPopupWindow pw = new ListPopupWindow(context);


        // The list was just created, so this branch always runs; it builds the entries in the
        // order the click switch below expects: 0 Properties, 1 Rename, 2 Delete.
        if (list.isEmpty()) {
            list.clear();

            Map<String, String> item = new HashMap<String, String>();

            item.put("name", "Properties");
            list.add(item);

            item = new HashMap<String, String>();
            item.put("name", "Rename");
            list.add(item);

            item = new HashMap<String, String>();
            item.put("name", "Delete");
            list.add(item);
        }

        pw.setAnchorView(anchor);
        SimpleAdapter simpleAdapter = new SimpleAdapter(context, list, R.layout.single_popup_item, name, id) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View itemView = super.getView(position, convertView, parent);
                // Every row gets a white background and primary-colored text, whatever the row
                // layout sets.
                itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
                TextView tv = itemView.findViewById(R.id.textview);
                tv.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                return itemView;
            }
        };

        pw.setAdapter(simpleAdapter);
        // 150 dp converted to pixels and rounded: at density 2.0 this is 150 * 2.0 + 0.5 = 300.5,
        // truncated to 300 px.
        pw.setWidth((int) (150 * context.getResources().getDisplayMetrics().density + 0.5f));
        // Shifts the popup so its right edge lines up with the anchor's right edge: with a 96 px
        // anchor and a 300 px popup the offset is 96 - 300 = -204.
        pw.setHorizontalOffset(anchor.getWidth() - pw.getWidth());

        pw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                switch (position) {
                    case 0:

                        // Read-only summary of the folder; OK only closes it, and
                        // setCancelable(false) blocks dismissal by back key or outside tap.
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                        View dialogView = context.getLayoutInflater().inflate(R.layout.properties_folder_dialog, null);
                        alertDialog.setTitle("Properties");
                        alertDialog.setCancelable(false);
                        alertDialog.setView(dialogView);

                        TextView Folder = dialogView.findViewById(R.id.folder);
                        TextView Location = dialogView.findViewById(R.id.location);
                        TextView Size = dialogView.findViewById(R.id.size);
                        TextView duration = dialogView.findViewById(R.id.duration);
                        TextView Totalfiles = dialogView.findViewById(R.id.totalfiles);

                        Folder.setText(filepathobj.getDisplayName());

                        Location.setText(filepathobj.getPath());
                        Size.setText(Util.getFileSize(filepathobj.getMediaSize()));
                        duration.setText(Util.getFileDurationFormated(filepathobj.getMediaDuration()));
                        Totalfiles.setText(String.valueOf(filepathobj.getNumberOfMediaFiles()) + " Videos");

                        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });

                        alertDialog.create();
                        alertDialog.show();

                        break;

                    case 1:

                        final AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(context);
                        View dialogView1 = context.getLayoutInflater().inflate(R.layout.rename_dialog, null);
                        alertDialog1.setTitle("Rename To");
                        alertDialog1.setCancelable(false);
                        alertDialog1.setView(dialogView1);

                        final EditText edittext1 = dialogView1.findViewById(R.id.edittext1);
                        // Puts the cursor at the end of any text the layout preloads.
                        edittext1.setSelection(edittext1.getText().length());

                        alertDialog1.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Input that is empty after trimming is rejected with a toast;
                                // otherwise the text is used exactly as typed, untrimmed, as the
                                // new name.
                                if (edittext1.getText().toString().trim().length() != 0) {

                                    String getcurrentpath = filepathobj.getPath();
                                    // The parent directory is the path up to its last "/": for
                                    // "/storage/emulated/0/Movies" extractpath becomes
                                    // "/storage/emulated/0". The path must contain a "/", since -1
                                    // would make substring throw.
                                    int pos = filepathobj.getPath().lastIndexOf("/");
                                    String fn = filepathobj.getDisplayName();


                                    String extractpath = getcurrentpath.substring(0, pos);
                                    // The source folder is rebuilt from the parent and the display
                                    // name, so it names this folder only when the display name
                                    // equals the last path segment.
                                    File file = new File(extractpath, fn);
                                    // The new name goes under the same parent, so the folder is
                                    // renamed in place, e.g. "/storage/emulated/0/Clips".
                                    File to = new File(extractpath, edittext1.getText().toString());
                                    // The stored paths below are updated only when the move
                                    // succeeded.
                                    boolean renamed = file.renameTo(to);

                                    // This scan runs only while the old path still exists, which
                                    // after a successful renameTo it normally does not.
                                    if (file.exists()) {
                                        MediaScannerConnection.scanFile(context,
                                                new String[]{file.getAbsolutePath()}, null,
                                                new MediaScannerConnection.OnScanCompletedListener() {

                                                    public void onScanCompleted(String path, Uri uri) {
                                                        Log.i("filedirectory", "file " + path
                                                                + " was scanned seccessfully: " + uri);
                                                    }
                                                });

                                    }

                                    // Each video's old path is sent for rescanning before any path
                                    // in the model changes.
                                    for (int i = 0; i < filesofmedia.size(); i++) {

                                        Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                        scanFileIntent.setData(Uri.fromFile(new File(filesofmedia.get(i).getPath())));
                                        context.sendBroadcast(scanFileIntent);

                                    }


                                    // Both the old and the new folder are rescanned whether or not
                                    // the rename worked, ahead of the failure check below.
                                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(to)));


                                    if (!renamed) {
                                        Toast.makeText(context, "Rename Failed.", Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                    // The stored path becomes parent + "/" + new name, the same
                                    // location as the File named to.
                                    filepathobj.setPath(extractpath + "/" + edittext1.getText().toString());
                                    filepathobj.setDisplayName(edittext1.getText().toString());


                                    ArrayList<MediaFile> arrayList = HomeFragment.mediaFiles.get(mypos);
                                    // Every video of this folder gets a path under the new folder
                                    // built from its file name; the old path is broadcast before
                                    // the change and the new one after, so both get rescanned.
                                    for (MediaFile mediaFile : arrayList) {

                                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(mediaFile.getPath()))));
                                        mediaFile.setPath(filepathobj.getPath() + "/" + mediaFile.getFileName());
                                        mediaFile.setFolderPath(filepathobj.getPath());
                                        mediaFile.setFolderName(edittext1.getText().toString());
                                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(mediaFile.getPath()))));


                                    }


                                    // The refresh goes to the shared HomeFragment.folderAdapter,
                                    // which need not be this instance, so the screen's list
                                    // redraws with the new name.
                                    HomeFragment.folderAdapter.notifyDataSetChanged();
                                    Toast.makeText(context, "Rename Successfully.", Toast.LENGTH_LONG).show();
                                    dialog.dismiss();
                                } else {
                                    Toast.makeText(context, "Please Enter New Folder Name!!.", Toast.LENGTH_LONG).show();
                                }
                            }
                        });

                        alertDialog1.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });

                        alertDialog1.create();
                        alertDialog1.show();

                        break;

                    case 2:

                        // Deletion needs confirmation: No only closes the dialog, and
                        // setCancelable(false) blocks dismissal by back key or outside tap.
                        AlertDialog.Builder alertDialog3 = new AlertDialog.Builder(context);
                        View dialogView3 = context.getLayoutInflater().inflate(R.layout.delete_dialog, null);
                        alertDialog3.setTitle("Delete");
                        alertDialog3.setCancelable(false);
                        alertDialog3.setView(dialogView3);

                        alertDialog3.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                                // The folder leaves the list only once it is gone from disk.
                                deleteDirectory(new File(filepathobj.getPath()));
                                // Success is judged by whether the path still exists, not by
                                // deleteDirectory's return value, which can be true for a path it
                                // did not remove.
                                if (new File(filepathobj.getPath()).exists()) {
                                    Toast.makeText(context, "Delete Failed.", Toast.LENGTH_LONG).show();
                                    return;
                                }
                                // Both lists lose the entry, so later positions still match.
                                HomeFragment.mediaFolders.remove(mypos);
                                HomeFragment.mediaFiles.remove(mypos);
                                // Rebinding refreshes every row's captured position after the
                                // removal.
                                HomeFragment.folderAdapter.notifyDataSetChanged();
                                Toast.makeText(context, "Delete Successfully.", Toast.LENGTH_LONG).show();

                            }
                        });

                        alertDialog3.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });

                        alertDialog3.create();
                        alertDialog3.show();

                        break;

                    default:
                        break;
                }
                // Runs for every pick, after the chosen dialog has been shown, so the popup does
                // not stay open behind it.
                pw.dismiss();
            }
        });
        pw.show();
    }

    /**
     * Recursively empties and removes dir: each plain file is deleted, each subdirectory goes
     * through a recursive call, and after each entry a media-scan request for it is broadcast.
     * Failures on children are ignored; the return value is only whether dir itself was deleted,
     * which fails while anything inside remains. A path that does not exist returns the result of
     * dir.delete(), which is false.
     */
    public boolean deleteDirectory(File dir) {
        if (dir.exists()) {
            File[] files = dir.listFiles();
            // listFiles gives null for a plain file or an unreadable directory; this returns true
            // without deleting anything, so true does not always mean the path is gone.
            if (null == files) {
                return true;
            }
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    deleteDirectory(files[i]);
                    // From KitKat on, the single-path scan broadcast is sent; older versions get
                    // ACTION_MEDIA_MOUNTED for the path instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        scanFileIntent.setData(Uri.fromFile(files[i]));
                        context.sendBroadcast(scanFileIntent);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(files[i]));
                        context.sendBroadcast(intent);
                    }
                } else {
                    // The delete result is not checked; the scan request is sent either way.
                    files[i].delete();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        scanFileIntent.setData(Uri.fromFile(files[i]));
                        context.sendBroadcast(scanFileIntent);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(files[i]));
                        context.sendBroadcast(intent);
                    }
                }
            }
        }
        return (dir.delete());
    }

    // First row is the status saver entry, null folders mark ad slots
    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header even though folderlist holds an entry there; for the rest, a
        // list [h, A, null, B] makes positions 1 and 3 folder rows and 2 an ad row.
        if (position == 0) {
            return FIRST_VIEW_TYPE;
        } else {
            MediaFolder folder = folderlist.get(position);

            if (folder == null) {
                return AD_ITEM_VIEW_TYPE;
            } else {
                return FOLDER_ITEM_VIEW_TYPE;
            }
        }
    }

}
