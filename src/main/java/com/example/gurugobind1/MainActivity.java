/*
 * Builds the start screen: it shows a toast when NetworkUtil reports no connection, turns three
 * string-array resources into Videomodel rows for a RecyclerView, and opens a tapped row's video
 * in another app. After the list is in place it initialises the GreedyGame SDK and starts one
 * app-open ad load with itself as the AdBuilder listener, so the load's outcome goes to the log.
 */
package com.example.gurugobind1;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gurugobind1.Adapter.VideoAdapter;
import com.example.gurugobind1.Model.Videomodel;
import com.example.gurugobind1.Other.NetworkUtil;
import com.greedygame.core.AppConfig;
import com.greedygame.core.GreedyGameAds;

import java.util.ArrayList;

import app.ads.appopen.admob.AdmobAppOpenAdsMediator;
import app.ads.core.mediation.Partner;
import app.ads.core.mediation.builder.AdBuilder;

/**
 * The start: lists the shipped videos, tells the user when offline and loads the app-open ad.
 */
public class MainActivity extends Activity implements AdBuilder.Listener {
    /**
     * Kept as a field so the loaded ad can be read after onCreate returns; MainActivityTest reads
     * it through getAppOpenAd.
     */
    AdmobAppOpenAdsMediator appOpenAdsMediator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The offline toast does not stop start-up: the list is still built and the ad load still
        // runs.
        if (!NetworkUtil.getconnectivitystatus(this)) {
            Toast.makeText(this, R.string.offline, Toast.LENGTH_LONG).show();
        }

        String[] titles = getResources().getStringArray(R.array.video_titles);
        String[] imgs = getResources().getStringArray(R.array.video_imgs);
        String[] videoUrls = getResources().getStringArray(R.array.video_urls);
        final ArrayList<Videomodel> videomodelArrayList = new ArrayList<>();
        // The three arrays are read at the same index, so imgs and videoUrls must have at least as
        // many entries as titles or this throws ArrayIndexOutOfBoundsException; extra entries past
        // titles.length are ignored.
        for (int i = 0; i < titles.length; i++) {
            videomodelArrayList.add(new Videomodel(titles[i], imgs[i], videoUrls[i]));
        }
        VideoAdapter videoAdapter = new VideoAdapter(this, videomodelArrayList);
        videoAdapter.setOnItemClickListener(new VideoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The address is the imageurl string followed by the row's relative path; with the
                // test resources, row 2 gives that prefix plus videos/video3.mp4. startActivity
                // throws ActivityNotFoundException when no installed app handles a video/mp4 view.
                intent.setDataAndType(Uri.parse(getString(R.string.imageurl) + videomodelArrayList.get(pos).getVideo_url()), "video/mp4");
                startActivity(intent);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.video_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(videoAdapter);

        // The SDK is initialised before the mediator is built, and loadAd runs right after
        // construction; its result reaches onAdLoaded or onAdLoadFailed below.
        GreedyGameAds.initWith(new AppConfig(getApplication()));
        appOpenAdsMediator = new AdmobAppOpenAdsMediator(new AdBuilder(new Partner(getString(R.string.app_open_placement_id)), this));
        appOpenAdsMediator.loadAd();
    }

    @Override
    public void onAdLoaded(Partner partner) {
        Log.d("MainActivity", "App open ad loaded for " + partner.getPlacementId());
    }

    @Override
    public void onAdLoadFailed(String reason) {
        Log.e("MainActivity", reason);
    }
}
