/*
 * Shows a list of Videomodel entries as RecyclerView rows, loading each thumbnail with Glide from
 * a base URL string resource plus the item's image path. Each row's share and download icons build
 * the full video URL the same way and queue it with DownloadManager into the public Downloads
 * folder under a random file name. A one-shot BroadcastReceiver waits for that download's
 * completion broadcast, then either sends the file to another app through a FileProvider URI or
 * shows a toast with the saved path. A non-cancelable progress dialog covers the wait, and taps on
 * a whole row go to an OnItemClickListener.
 */
package com.example.gurugobind1.Adapter;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.gurugobind1.Model.Videomodel;
import com.example.gurugobind1.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder>{
    /**
     * The constructor replaces this empty list with the caller's own list, so its size drives
     * getItemCount.
     */
    ArrayList<Videomodel> videomodelArrayList=new ArrayList<>();
    /**
     * Starts at -1 so that the row at position 0 animates on its first bind.
     */
    private int lastPosition = -1;
    Activity context;


    /**
     * One dialog is shared by the share and download flows; it is shown when a download is queued
     * and dismissed by the completion receiver.
     */
    private ProgressDialog pDialog;
    private DownloadManager downloadManager;
    /**
     * Id returned by the latest enqueue call; the receivers compare each completion broadcast's id
     * against it.
     */
    private Long refid;

    /**
     * Needs an Activity because the same context builds the dialog, registers the receivers and
     * starts the share activity.
     */
    public VideoAdapter(Activity context, ArrayList<Videomodel> videomodelArrayList) {
        this.context = context;
        this.videomodelArrayList = videomodelArrayList;

        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        pDialog = new ProgressDialog(context);
        pDialog.setMessage("Please wait...");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(false);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final  int position) {
        // The thumbnail URL is the imageurl string resource with the item's img value appended.
        Glide.with(context).load(context.getResources().getString(R.string.imageurl)+videomodelArrayList.get(position).getImg()).into(holder.img);
        holder.name.setText("Videos");
        setAnimation(holder.mView, position);


        // Both click listeners capture the position from bind time, and both build the video URL
        // from the same base resource as the thumbnail.
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String filepath=context.getResources().getString(R.string.imageurl)+videomodelArrayList.get(position).getVideo_url();
                shareVideoWhatsApp(filepath);
            }
        });
        holder.download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String filepath=context.getResources().getString(R.string.imageurl)+videomodelArrayList.get(position).getVideo_url();
                DownloadVideo(filepath);
            }
        });

    }
    /**
     * Downloads the video first and only shares it once the file is on disk. The send intent names
     * no target app, so any app that handles video/mp4 can receive it.
     */
    public void shareVideoWhatsApp(String filepath) {
        pDialog.show();
        Uri download_Uri = Uri.parse(filepath);
        DownloadManager.Request request = new DownloadManager.Request(download_Uri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setVisibleInDownloadsUi(true);
        Random rand = new Random();
        // nextInt(981) yields 0 to 980; adding 20 gives 20 to 1000. For example, a draw of 417
        // names the file "437status.mp4".
        int randnum = rand.nextInt((1000 - 20) + 1) + 20;
        String videoname = String.valueOf(randnum) + "status" + ".mp4";
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, videoname);
        refid = downloadManager.enqueue(request);
        // A new receiver is registered on each call. Completion broadcasts for other ids are
        // ignored and leave it registered.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The -1 default covers broadcasts that carry no download id.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == refid) {

                    final File downloadsDir = new File(Environment
                            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                            .toString() + "/");
                    final String fullpath = downloadsDir + "/";
                    Log.d("hello", fullpath);
                    pDialog.dismiss();
                    // This rebuilds the path that setDestinationInExternalPublicDir used: the
                    // public Downloads directory plus videoname.
                    final File mediaFile = new File(downloadsDir + "/" + videoname);
                    Log.d("filepath", String.valueOf(mediaFile));

                    // Wraps the file in a content URI for the given FileProvider authority. The
                    // read-permission flag added below lets the receiving app open it.
                    Uri videoURI = FileProvider.getUriForFile(context, "com.GuruGobindSingh.GobindSinghjistatusvideo.provider",mediaFile);
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("video/mp4");
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    share.putExtra(Intent.EXTRA_STREAM, videoURI);
                    // Inside onReceive, context is the receiver's parameter, which shadows the
                    // adapter's Activity field.
                    context. startActivity(share);

                    // Unregistering after the matching broadcast makes the receiver fire once.
                    context. unregisterReceiver(this);
                }
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

    }

    /**
     * Uses the same queue-and-wait steps as shareVideoWhatsApp, but finishes with a toast that
     * shows the saved path instead of sharing the file.
     */
    public void DownloadVideo(String videourl) {
        pDialog.show();
        Uri download_Uri = Uri.parse(videourl);
        DownloadManager.Request request = new DownloadManager.Request(download_Uri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setVisibleInDownloadsUi(true);
        Random rand = new Random();
        int randnum = rand.nextInt((1000 - 20) + 1) + 20;
        // Declared final so the anonymous receiver can read it when the download completes.
        final String videoname = String.valueOf(randnum) + "status" + ".mp4";
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, videoname);
        refid = downloadManager.enqueue(request);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == refid) {
                    final File videoFile = new File(Environment
                            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                            .toString() + "/" + videoname);
                    final String fullpath = videoFile.toString();
                    Log.d("hello", fullpath);
                    Toast.makeText(context,"Video Download Complete: " + fullpath, Toast.LENGTH_LONG).show();
                    pDialog.dismiss();
                    context. unregisterReceiver(this);
                }
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

    }
    //Here is the method to manage the animation
    private void setAnimation(View viewToAnimate, int position) {
        // Animates a row only when its position is beyond the highest one animated so far. For
        // example, after rows 0, 1 and 2 slide in, binding row 1 again while scrolling back does
        // not replay the slide.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
    @Override
    public int getItemCount() {
        return videomodelArrayList.size();
    }

    /**
     * Set through setOnItemClickListener and called by every ViewHolder when its row is tapped.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the adapter position of the tapped row and the view that was clicked.
     */
    public interface OnItemClickListener {
        void onItemClick(int pos, View v);
    }

    /**
     * Looks up the row's title, thumbnail, share and download views from video_item once, so
     * binding does not search for them again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;

        public final ImageView img,share,download;
        public final TextView name;

        public ViewHolder(View view) {
            super(view);
            mView = view;

            name = view.findViewById(R.id.video_title);
            img = view.findViewById(R.id.video_img);
            share=view.findViewById(R.id.v_share);
            download=view.findViewById(R.id.v_download);
            // Uses getAdapterPosition at tap time rather than the bind-time position. A listener
            // has to be set before any row is tapped, because it is called without a null check.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(getAdapterPosition(), v);

                }
            });

        }


    }
}
