/*
 * Robolectric tests that drive NativeInterstitialAdapter from request to close and check what the
 * host sees: listener events, the card's texts, the media frame's pixel size and the click views.
 * The helpers request with an id list and idle the main looper so the posted answer arrives. They
 * then show the ad and idle again. The properties insert_video_scale and insert_video_weight tune
 * the media frame and are cleared after each test.
 */
package com.ads.adapters;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.adapter.MediaView;
import com.jh.config.AdPlatConfig;
import com.jh.config.InterstitialAdzConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A 1080 x 1920 px screen at density 3: the card is 990 px wide and at most 1728 px tall.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class NativeInterstitialAdapterTest {
    private final RecordingListener listener = new RecordingListener();
    /**
     * JUnit builds a new instance for each test, so each test gets a fresh Activity and listener,
     * and no card from an earlier test stays attached.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Without this, a scale or weight set in one test would change the media size the next test
     * expects.
     */
    @After
    public void tearDown() {
        System.clearProperty("insert_video_scale");
        System.clearProperty("insert_video_weight");
    }

    private NativeInterstitialAdapter request(String adIdVals) {
        AdPlatConfig plat = new AdPlatConfig();
        plat.platId = NativeInterstitialAdapter.ADPLAT_ID;
        plat.adIdVals = adIdVals;
        NativeInterstitialAdapter adapter = new NativeInterstitialAdapter(activity, new InterstitialAdzConfig(),
                plat, listener);
        assertTrue(adapter.startRequestAd());
        shadowOf(getMainLooper()).idle();
        return adapter;
    }

    private static void show(NativeInterstitialAdapter adapter) {
        adapter.startShowAd();
        // The second idle lets the attached card be measured and laid out, so the widths and
        // heights read afterwards are real values.
        shadowOf(getMainLooper()).idle();
    }

    private NativeInterstitialAdapter show(String adIdVals) {
        NativeInterstitialAdapter adapter = request(adIdVals);
        show(adapter);
        return adapter;
    }

    /**
     * Walks the views depth-first with children in index order, so the list follows the card's
     * view order; views that are not TextViews add nothing.
     */
    private static List<String> texts(View view, List<String> found) {
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    private String mediaSize() {
        // Requests and shows a new card with id 12345 each time and reads the laid-out size of
        // adbackLayout, the frame that holds the media.
        View media = show("12345").adbackLayout;
        return media.getWidth() + "x" + media.getHeight();
    }

    @Test
    public void requestShowsCardWhoseAdViewsClick() {
        // Only the first id, 12345, may show up in the texts; 678 is ignored.
        NativeInterstitialAdapter adapter = show("12345,678");
        assertEquals(activity.findViewById(android.R.id.content), adapter.intersRootView.getParent());
        assertEquals(Arrays.asList("Title 12345", "Description 12345", "Open 12345", "AD"),
                texts(adapter.intersRootView, new ArrayList<>()));
        // The 990 px card width is below the 1728 px max height, so side = 2/3 * 990 = 660, and
        // height = 660 / (16/9) = 371.
        assertEquals("660x371", adapter.adbackLayout.getWidth() + "x" + adapter.adbackLayout.getHeight());
        View media = adapter.adbackLayout.getChildAt(0);
        assertTrue(media instanceof MediaView);
        assertTrue(((ImageView) adapter.adbackLayout.getChildAt(1)).getDrawable() != null);
        assertEquals(Arrays.asList(adapter.titleContainer, media, adapter.descContainer, adapter.action),
                adapter.clickViews);
        for (View view : adapter.clickViews) {
            assertTrue(view.performClick());
        }
        // Registering gives one "shown", then each of the four click views adds one "clicked".
        assertEquals(Arrays.asList("loaded", "shown", "clicked", "clicked", "clicked", "clicked"), listener.events);
    }

    @Test
    public void nonNumericIdFailsToLoad() {
        NativeInterstitialAdapter adapter = request("abc");
        // 40006 with "invalid code id" is the error the TTAdNative shown sends for any id that is
        // not all digits.
        assertEquals(Collections.singletonList("failed: 40006 invalid code id abc"), listener.events);
        assertFalse(adapter.isLoaded());
    }

    @Test
    public void videoScaleTakesEitherColonAndFallsBackTo16By9() {
        for (String scale : new String[]{"4:3", "4：3"}) {
            System.setProperty("insert_video_scale", scale);
            // 4:3 with an ASCII or a full-width colon gives 660 wide and 660 / (4/3) = 495 high;
            // unparseable or three-part values fall back to 16:9.
            assertEquals(scale, "660x495", mediaSize());
        }
        for (String scale : new String[]{"abc", "4:3:1"}) {
            System.setProperty("insert_video_scale", scale);
            assertEquals(scale, "660x371", mediaSize());
        }
    }

    @Test
    public void videoWeightSetsMediaShareAndFallsBackToTwoThirds() {
        System.setProperty("insert_video_weight", "0.5");
        // Weight 0.5 gives side 0.5 * 990 = 495 and height 495 * 9 / 16 = 278.
        assertEquals("495x278", mediaSize());
        System.setProperty("insert_video_weight", "half");
        assertEquals("660x371", mediaSize());
    }

    @Test
    public void adWithoutTitleShowsFallbackTitle() {
        NativeInterstitialAdapter adapter = request("12345");
        // The ad is swapped after the load, so only the title changes before the card is built.
        adapter.mNativeAd = new TTFeedAd(activity, "12345") {
            @Override
            public String getTitle() {
                return null;
            }
        };
        show(adapter);
        assertEquals("游戏使人快乐", texts(adapter.titleContainer, new ArrayList<>()).get(0));
    }

    @Test
    public void closeButtonTakesCardOffAndIsNoAdClick() {
        NativeInterstitialAdapter adapter = show("12345");
        // The close button is not a click view, so tapping it records "closed" and no "clicked".
        assertFalse(adapter.clickViews.contains(adapter.closeImg));
        assertTrue(adapter.closeImg.performClick());
        assertNull(adapter.intersRootView.getParent());
        assertFalse(adapter.isLoaded());
        assertEquals(Arrays.asList("loaded", "shown", "closed"), listener.events);
    }
}
