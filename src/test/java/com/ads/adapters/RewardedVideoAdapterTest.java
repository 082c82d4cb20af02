/*
 * Robolectric tests of RewardedVideoAdapter that check the listener events and the log lines
 * ReportManager writes. The private fields mVideoAd and mVideoLoadedTime are reached by reflection
 * to fire the ad's callbacks directly and to age the load time. RewardedAd.servingAdapterClassName
 * is static and one test changes it to act as another network, so tearDown restores the AdMob
 * adapter name after every test.
 */
package com.ads.adapters;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.jh.config.AdPlatConfig;
import com.jh.config.VideoAdzConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class RewardedVideoAdapterTest {
    private static final String AD_UNIT = "ca-app-pub-3940256099942544/5224354917";
    private final RecordingListener listener = new RecordingListener();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void tearDown() {
        RewardedAd.servingAdapterClassName = AdmobManager.ADMOB_ADAPTER_NAME;
    }

    private RewardedVideoAdapter adapter(String adIdVals) {
        AdPlatConfig plat = new AdPlatConfig();
        plat.platId = RewardedVideoAdapter.ADPLAT_ID;
        plat.adIdVals = adIdVals;
        VideoAdzConfig adz = new VideoAdzConfig();
        adz.adzCode = "video_zone";
        return new RewardedVideoAdapter(activity, adz, plat, listener);
    }

    private RewardedVideoAdapter load(String adIdVals) {
        RewardedVideoAdapter adapter = adapter(adIdVals);
        assertTrue(adapter.startRequestAd());
        shadowOf(getMainLooper()).idle();
        return adapter;
    }

    private static Field field(String name) throws Exception {
        Field field = RewardedVideoAdapter.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static RewardedAd ad(RewardedVideoAdapter adapter) throws Exception {
        return (RewardedAd) field("mVideoAd").get(adapter);
    }

    /** Load time in seconds; a test moves it back instead of waiting an hour. */
    private static Field loadedTime() throws Exception {
        return field("mVideoLoadedTime");
    }

    /**
     * Searches every log line captured so far in the test; ShadowLog.clear empties what it
     * searches.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void requestLoadsFirstIdAndReportsAdmobFill() {
        // Only the first id is requested, and the reports carry platform id 108 and zone code
        // video_zone.
        RewardedVideoAdapter adapter = load(AD_UNIT + ",other");
        assertEquals(Collections.singletonList("loaded"), listener.events);
        assertTrue(adapter.isLoaded());
        assertTrue(logged("reportRequestAd [108, video_zone]"));
        assertTrue(logged("reportRequest [108, video_zone]"));
        assertTrue(logged("reportAdSuccess"));
    }

    @Test
    public void anotherNetworkAdLoadsUnreportedAndNeverExpires() throws Exception {
        // An ad served by another network skips the request reports and keeps the load time at 0,
        // and the test expects isLoaded to stay true.
        RewardedAd.servingAdapterClassName = "com.other.NetworkAdapter";
        RewardedVideoAdapter adapter = load(AD_UNIT);
        assertEquals(Collections.singletonList("loaded"), listener.events);
        assertFalse(logged("reportRequest"));
        assertEquals(0L, loadedTime().getLong(adapter));
        assertTrue(adapter.isLoaded());
        ad(adapter).getOnPaidEventListener().onPaidEvent(new AdValue(3, 700));
        // 700 micros give 7.0E-4 currency units; for this network the price goes out as type 4
        // with the raw micros, where an AdMob fill uses type 1.
        assertTrue(logged("reportAppPurchase [7.0E-4, 108, video_zone, com.other.NetworkAdapter, 3]"));
        assertTrue(logged("putPriceValues 4 700"));
    }

    @Test
    public void badIdFailsAndReportsError() {
        RewardedVideoAdapter adapter = load("not-an-ad-unit");
        // A failed load passes error code 1 to the listener in its text and reports the same code.
        assertEquals(Collections.singletonList("failed: RewardedVideoAdFailedToLoad = 1"), listener.events);
        assertFalse(adapter.isLoaded());
        assertTrue(logged("reportRequestAd [108, video_zone]"));
        assertTrue(logged("reportErrorMsg 1"));
    }

    @Test
    public void noIdLoadsNothing() {
        // "" and "," give no usable id, so no request starts, nothing is queued on the looper and
        // the listener hears nothing.
        for (String adIdVals : new String[]{"", ","}) {
            assertFalse(adapter(adIdVals).startRequestAd());
        }
        assertTrue(shadowOf(getMainLooper()).isIdle());
        assertEquals(Collections.emptyList(), listener.events);
    }

    @Test
    public void showRewardsAndClosesOnce() throws Exception {
        RewardedVideoAdapter adapter = load(AD_UNIT);
        adapter.startShowAd();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // A touch on the topmost view in the content runs the show through start, reward,
        // completion and close; the two later onAdClicked calls record a single "clicked".
        content.getChildAt(content.getChildCount() - 1)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ad(adapter).getFullScreenContentCallback().onAdClicked();
        ad(adapter).getFullScreenContentCallback().onAdClicked();
        assertEquals(Arrays.asList("loaded", "started", "rewarded", "completed", "closed", "clicked"),
                listener.events);
        assertFalse(adapter.isLoaded());
    }

    @Test
    public void failedShowStartsClosesThenReportsError() throws Exception {
        RewardedVideoAdapter adapter = load(AD_UNIT);
        ad(adapter).getFullScreenContentCallback().onAdFailedToShowFullScreenContent(new AdError(3, "no fill"));
        // A failed show still reports start and close before the error, in that order.
        assertEquals(Arrays.asList("loaded", "started", "closed", "show error: 3 no fill"), listener.events);
    }

    @Test
    public void admobRevenueReportsPurchaseAndPrecisePrice() throws Exception {
        RewardedAd ad = ad(load(AD_UNIT));
        // 1,500,000 micros at precision 3 report 1.5, and for an AdMob fill the price goes out as
        // type 1 with the micros.
        ad.getOnPaidEventListener().onPaidEvent(new AdValue(3, 1500000));
        assertTrue(logged("reportAppPurchase [1.5, 108, video_zone, " + AdmobManager.ADMOB_ADAPTER_NAME + ", 3]"));
        assertTrue(logged("putPriceValues 1 1500000"));
        ShadowLog.clear();
        // Precision 1 still reports the purchase (2000 micros is 0.002) but sends no price; a zero
        // value sends neither.
        ad.getOnPaidEventListener().onPaidEvent(new AdValue(1, 2000));
        assertTrue(logged("reportAppPurchase [0.002"));
        assertFalse(logged("putPriceValues"));
        ad.getOnPaidEventListener().onPaidEvent(new AdValue(3, 0));
        assertFalse(logged("putPriceValues"));
        assertFalse(logged("reportAppPurchase [0.0,"));
    }

    @Test
    public void admobAdExpiresAfterAnHour() throws Exception {
        RewardedVideoAdapter adapter = load(AD_UNIT);
        long now = System.currentTimeMillis() / 1000;
        // The load time is in seconds: an ad 3590 s old still counts as loaded, while one 3610 s
        // old is past the hour.
        loadedTime().setLong(adapter, now - 3590);
        assertTrue(adapter.isLoaded());
        loadedTime().setLong(adapter, now - 3610);
        assertFalse(adapter.isLoaded());
    }

    @Test
    public void timeOutDropsTheAd() {
        RewardedVideoAdapter adapter = load(AD_UNIT);
        // After a time-out the ad is dropped, so the later show does nothing and only the load
        // event is recorded.
        adapter.requestTimeOut();
        adapter.startShowAd();
        assertEquals(Collections.singletonList("loaded"), listener.events);
    }
}
