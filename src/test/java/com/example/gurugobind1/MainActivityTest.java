/*
 * Drives MainActivity under Robolectric and checks what the user sees: the listed videos and the
 * ad load, downloading and sharing a row's video, opening a row, the offline toast, and
 * NetworkUtil's rules for being online. Helpers reach into the RecyclerView rows, the Glide
 * request on a thumbnail, the shadowed DownloadManager and the shadowed connectivity service.
 * completeDownload delivers the system's completion broadcast by hand. launch, row and
 * thumbnailUrl are package-visible so Start can reuse them.
 */
package com.example.gurugobind1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.example.gurugobind1.Adapter.VideoAdapter;
import com.example.gurugobind1.Other.NetworkUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The base address the resource strings resolve against; every expected URL is this plus a
     * relative path.
     */
    private static final String SERVER = "http://127.0.0.1:8000/";

    /**
     * findViewHolderForAdapterPosition gives null for a row that has not been laid out, so tests
     * only use positions that are on screen after setup.
     */
    static VideoAdapter.ViewHolder row(MainActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.video_list);
        return (VideoAdapter.ViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    static Object thumbnailUrl(VideoAdapter.ViewHolder row) {
        // Reads, by reflection, the model field of the object Glide stores under its view-target
        // tag, which holds the URL it was asked to load.
        return ReflectionHelpers.getField(row.img.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag), "model");
    }

    static MainActivity launch() {
        // setup takes the activity through create, start, resume and visible, so onCreate and its
        // synchronous ad load have finished when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** A null state leaves the device without that network type. */
    private static void setNetwork(int type, NetworkInfo.State state) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The new NetworkInfo is marked available and carries the given type and state, and it
        // replaces any earlier entry for that type.
        shadowOf(cm).setNetworkInfo(type, state == null ? null : ShadowNetworkInfo.newInstance(null, type, 0, true, state));
    }

    /** Delivers DownloadManager's completion broadcast as a device does: to the Activity that registered each receiver. */
    private static void completeDownload(MainActivity activity, long id) {
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id);
        // Each matching receiver gets the Activity as context; an id that matches no request lets
        // a test check that the receiver ignores other downloads.
        for (BroadcastReceiver receiver : shadowOf(activity.getApplication()).getReceiversForIntent(done)) {
            receiver.onReceive(activity, done);
        }
    }

    private static ShadowDownloadManager.ShadowRequest lastRequest(MainActivity activity) {
        ShadowDownloadManager dm = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        // Asserts exactly one queued request, so each caller must trigger exactly one download
        // first.
        assertEquals(1, dm.getRequestCount());
        return shadowOf(dm.getRequest(0)); // Robolectric numbers downloads from 0
    }

    private static File downloads() {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Sets external storage to the Downloads directory's parent so the public Downloads path
        // falls inside it; tests call this before launch.
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        return downloads;
    }

    @Test
    public void startListsTheShippedVideosAndLoadsTheAppOpenAd() {
        MainActivity activity = launch();

        // Three rows come from the string-array resources; row 0's thumbnail and title come from
        // the first entries.
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.video_list)).getAdapter().getItemCount());
        assertEquals(SERVER + "thumbs/video1.jpg", thumbnailUrl(row(activity, 0)));
        assertEquals("Videos", row(activity, 0).name.getText().toString());
        // Non-null because launch has already run the synchronous load with a non-empty placement
        // id.
        assertNotNull(activity.appOpenAdsMediator.getAppOpenAd());
        // No toast shows that Robolectric's default network state counts as online.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void downloadQueuesTheVideoAndToastsThePathOnlyForItsOwnId() {
        File downloads = downloads();
        MainActivity activity = launch();
        // Row 1 is used so that the expected video2 URL proves the click belongs to its own row.
        row(activity, 1).download.performClick();

        ShadowDownloadManager.ShadowRequest request = lastRequest(activity);
        assertEquals(Uri.parse(SERVER + "videos/video2.mp4"), request.getUri());
        File saved = new File(request.getDestination().getPath());
        assertEquals(downloads, saved.getParentFile());
        // The saved name must be one or more digits followed by status.mp4.
        assertTrue(saved.getName(), saved.getName().matches("\\d+status\\.mp4"));

        // Id 99 matches no request: no toast appears and the progress dialog stays up.
        completeDownload(activity, 99);
        assertNull(ShadowToast.getLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Only the request's own id shows the toast with the saved path and dismisses the dialog.
        completeDownload(activity, request.getId());
        assertEquals("Video Download Complete: " + saved, ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shareSendsTheDownloadedVideoThroughTheProvider() {
        downloads();
        MainActivity activity = launch();
        row(activity, 0).share.performClick();
        ShadowDownloadManager.ShadowRequest request = lastRequest(activity);

        completeDownload(activity, request.getId());
        // When the share download completes, ACTION_SEND starts with a content URI built from the
        // provider's downloads path and the saved file name.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/mp4", share.getType());
        assertEquals(Uri.parse("content://com.GuruGobindSingh.GobindSinghjistatusvideo.provider/downloads/" + request.getDestination().getLastPathSegment()),
                share.getParcelableExtra(Intent.EXTRA_STREAM));
        // The read-grant flag must be set, or the receiving app could not open the content URI.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rowTapOpensThatRowsVideo() {
        MainActivity activity = launch();
        // Tapping row 2 must open the third video, so the position passed to onItemClick is the
        // tapped row's.
        row(activity, 2).itemView.performClick();

        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(SERVER + "videos/video3.mp4"), view.getData());
        assertEquals("video/mp4", view.getType());
    }

    @Test
    public void offlineStartTellsTheUser() {
        // Both mobile and Wi-Fi are set to disconnected, so no network counts as online and the
        // toast must appear.
        setNetwork(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED);
        setNetwork(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED);
        launch();

        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wifiOrAConnectingNetworkCountsAsOnline() {
        Context context = RuntimeEnvironment.getApplication();
        setNetwork(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED);
        setNetwork(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED);
        assertTrue(NetworkUtil.getconnectivitystatus(context));

        // Each step sets both types, so no state from the previous check carries over.
        setNetwork(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED);
        setNetwork(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTING);
        assertTrue(NetworkUtil.getconnectivitystatus(context));

        // A Wi-Fi-only tablet has no mobile network info.
        setNetwork(ConnectivityManager.TYPE_MOBILE, null);
        setNetwork(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED);
        // Passing here shows getconnectivitystatus copes with no mobile entry when Wi-Fi is
        // connected.
        assertTrue(NetworkUtil.getconnectivitystatus(context));
    }
}
