/*
 * Drives the app's launcher activity through Robolectric and checks what it does to the music
 * stream volume, its bass boost effect and the ad stubs' log. The launch method builds the
 * activity from the manifest's launch intent and sets the music volume before setup, so the
 * activity sees that value when it starts. Helpers read the private bassBoost field by reflection,
 * the button's drawable resource id through its shadow, and the "Ads" log lines that the ad stubs
 * write. Each test then taps the button or moves the lifecycle and compares these readings.
 */
package com.quaneza.equalizer.amplify.volumebooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.audiofx.BassBoost;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Kept below the boosted volume of 15, so a restore to this value can be told apart from a
     * volume left boosted.
     */
    private static final int START_VOLUME = 3;

    private ActivityController<? extends Activity> controller;
    private MainActivity activity;
    private AudioManager audio;

    /** Starts the app as a launcher does: the manifest's MAIN/LAUNCHER entry names the activity. */
    @Before
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // With no launcher entry this intent is null, getComponent below throws, and every test
        // fails in setup.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> named =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        controller = Robolectric.buildActivity(named, intent);
        // The controller's get() returns the built activity before any lifecycle call, so the
        // volume set next is already in place when setup runs.
        audio = (AudioManager) controller.get().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, START_VOLUME, 0);
        // Cleared before setup, so adLog holds only lines written while the activity starts and
        // later.
        ShadowLog.clear();
        activity = (MainActivity) controller.setup().get();
    }

    private BassBoost bassBoost() throws Exception {
        // The lookup is by field name, so renaming the activity's field breaks every test that
        // reads the boost.
        Field bassBoost = MainActivity.class.getDeclaredField("bassBoost");
        bassBoost.setAccessible(true);
        return (BassBoost) bassBoost.get(activity);
    }

    private ImageView button() {
        return activity.findViewById(R.id.btnControl);
    }

    private int shownImage() {
        // Yields the resource id the drawable was loaded from, which lets tests compare it with
        // R.drawable constants.
        return shadowOf(button().getDrawable()).getCreatedFromResId();
    }

    private int musicVolume() {
        return audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    private List<String> adLog() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            lines.add(item.msg);
        }
        return lines;
    }

    @Test
    public void launchShowsTheButtonOffWithBassBoostEnabledAtZero() throws Exception {
        assertEquals(R.drawable.btn_off, shownImage());
        assertTrue(bassBoost().getEnabled());
        assertEquals(0, bassBoost().getRoundedStrength());
        assertEquals(START_VOLUME, musicVolume());
    }

    @Test
    public void launchLoadsTheBannerAndShowsTheInterstitialThatPauseAndResumeReach() {
        String banner = activity.getString(R.string.adUnitId_banner);
        String interstitial = activity.getString(R.string.adUnitId_intersitial);
        FrameLayout container = activity.findViewById(R.id.admob);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
        assertTrue(adLog().contains("banner loadAd " + banner));
        // The interstitial stub logs show only when show is called; its onAdLoaded callback
        // arrives through a main-looper post, not during loadAd.
        assertTrue(adLog().contains("interstitial show " + interstitial));

        // Cleared so the next equality check sees only the pause and resume lines, in that order.
        ShadowLog.clear();
        controller.pause().resume();
        assertEquals(List.of("banner pause " + banner, "banner resume " + banner), adLog());
    }

    @Test
    public void firstTapBoostsToTheMaximum() throws Exception {
        button().performClick();
        assertEquals(15, musicVolume());
        assertEquals(R.drawable.btn_on, shownImage());
        // 1000 is the top of BassBoost's 0 to 1000 strength range.
        assertEquals(1000, bassBoost().getRoundedStrength());
    }

    @Test
    public void secondTapTurnsTheBoostOffAtHalfTheMaximum() throws Exception {
        button().performClick();
        button().performClick();
        // 7 is half of 15 with integer division: 15 / 2 = 7.
        assertEquals(7, musicVolume());
        assertEquals(R.drawable.btn_off, shownImage());
        assertEquals(0, bassBoost().getRoundedStrength());
    }

    @Test
    public void closingTheScreenRestoresTheStartVolumeAndReleasesTheBoost() throws Exception {
        button().performClick();
        controller.pause().stop().destroy();
        assertEquals(START_VOLUME, musicVolume());
        assertEquals(R.drawable.btn_off, shownImage());
        // A released effect can no longer be read.
        assertThrows(IllegalStateException.class, bassBoost()::getRoundedStrength);
    }
}
