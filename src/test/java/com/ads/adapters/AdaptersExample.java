/*
 * Runs under Robolectric and plays the host for both adapters. It requests an AdMob rewarded video
 * and a feed-ad interstitial, drains the main looper so the load results arrive, and shows each
 * ad. It then taps the interstitial's title and close button while RecordingListener and ShadowLog
 * print every step.
 */
package com.ads.adapters;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.jh.config.AdPlatConfig;
import com.jh.config.InterstitialAdzConfig;
import com.jh.config.VideoAdzConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Example, left out of the default test run: does the mediation host's part for both adapters on
 * an Activity and prints every listener callback and log line.
 */
@RunWith(RobolectricTestRunner.class)
public class AdaptersExample {

    @Test
    public void run() {
        // Routing ShadowLog to System.out puts the adapters' log lines and the ReportManager
        // events beside the listener output.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecordingListener listener = new RecordingListener();

        System.out.println("== rewarded video: request, show (the user watches and earns the reward)");
        AdPlatConfig videoPlat = new AdPlatConfig();
        videoPlat.platId = RewardedVideoAdapter.ADPLAT_ID;
        videoPlat.adIdVals = "ca-app-pub-3940256099942544/5224354917";
        VideoAdzConfig videoZone = new VideoAdzConfig();
        videoZone.adzCode = "video_zone";
        RewardedVideoAdapter video = new RewardedVideoAdapter(activity, videoZone, videoPlat, listener);
        video.startRequestAd();
        // Runs the tasks queued on the main looper so that a load answered there has arrived
        // before isLoaded is printed.
        shadowOf(getMainLooper()).idle();
        System.out.println("isLoaded: " + video.isLoaded());
        video.startShowAd();

        System.out.println("== native interstitial: request, show, tap the title, tap close");
        AdPlatConfig intersPlat = new AdPlatConfig();
        intersPlat.platId = NativeInterstitialAdapter.ADPLAT_ID;
        // A numeric id, because the TTAdNative shown loads a feed ad only for digits and answers
        // with error 40006 otherwise.
        intersPlat.adIdVals = "980001";
        NativeInterstitialAdapter inters = new NativeInterstitialAdapter(activity, new InterstitialAdzConfig(),
                intersPlat, listener);
        inters.startRequestAd();
        shadowOf(getMainLooper()).idle();
        inters.startShowAd();
        shadowOf(getMainLooper()).idle();
        // Package access lets the example reach titleContainer and closeImg directly; the title
        // tap reaches the listener as a click and the close tap as a close.
        inters.titleContainer.performClick();
        inters.closeImg.performClick();
    }
}
