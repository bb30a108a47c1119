/*
 * Screen with one toggle button that drives a bass-boost effect and the music stream volume
 * together, plus a banner and an interstitial ad. onCreate loads the ads, records the starting and
 * maximum music volume, and creates the effect at zero strength. Each click flips isBassBoostOpen:
 * on sets full volume and full strength, off sets half volume and zero strength. onDestroy puts
 * back the startup volume and releases the effect, while onResume and onPause pass through to the
 * banner.
 */
package com.quaneza.equalizer.amplify.volumebooster;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.audiofx.BassBoost;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {

    private AdView mAdView;
    private FrameLayout adContainer;
    /**
     * Maximum music-stream index, read once in onCreate and used by the click handler for both
     * volume levels.
     */
    int maxVolume;
    int currentVolume;
    AudioManager audio;
    private ImageView btnControl;
    private BassBoost bassBoost = null;
    private boolean isBassBoostOpen;
    private InterstitialAd adMob_interstitial;
    @Override
    protected void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /**
     * Clears the admob container and fills it with a new SMART_BANNER. It also starts loading an
     * interstitial whose listener shows it as soon as it has loaded.
     */
    void admobLoader() {
        adContainer = findViewById(R.id.admob);
        adContainer.removeAllViews();
        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(getString(R.string.adUnitId_banner));
        mAdView.loadAd(new AdRequest.Builder().build());
        // Add the AdView to the view hierarchy. The view will have no size
        // until the ad is loaded.
        adContainer.addView(mAdView);

        //interstitial adMob
        adMob_interstitial = new InterstitialAd(this);
        adMob_interstitial.setAdUnitId(getString(R.string.adUnitId_intersitial));
        adMob_interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adMob_interstitial.show();
            }
        });
        adMob_interstitial.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAdView != null) {
            mAdView.pause();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        admobLoader();
        audio = (AudioManager)getSystemService(Context.AUDIO_SERVICE);

        currentVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);


        // Priority 0 on audio session 0, the global output mix, so the effect applies to all music
        // output rather than one player.
        bassBoost = new BassBoost(0,0);
        bassBoost.setEnabled(true);
        isBassBoostOpen = false;
        btnControl = findViewById(R.id.btnControl);

        //set initial mode
        if(isBassBoostOpen) {
            btnControl.setImageResource(R.drawable.btn_on);
            // BassBoost strength ranges from 0 to 1000, so 1000 is full strength.
            bassBoost.setStrength((short)1000);
        }else {
            btnControl.setImageResource(R.drawable.btn_off);
            bassBoost.setStrength((short)0);
        }

        btnControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag first so that the branch below applies the new state.
                isBassBoostOpen = !isBassBoostOpen;
                if(isBassBoostOpen) {
                    //turn on

                    audio.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
                    btnControl.setImageResource(R.drawable.btn_on);
                    bassBoost.setStrength((short)1000);

                }else {
                    // The cast truncates, so a maximum of 15 gives 7.5 and then 7.
                    int halfVolume = (int)(maxVolume*0.5f);
                    audio.setStreamVolume(AudioManager.STREAM_MUSIC, halfVolume, 0);
                    btnControl.setImageResource(R.drawable.btn_off);
                    bassBoost.setStrength((short)0);
                }

            }
        });

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Restores the music volume read in onCreate. The click handler never writes currentVolume,
        // so this field keeps its startup value.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
        // The effect is set to strength 0 before release, because it cannot be used after release.
        btnControl.setImageResource(R.drawable.btn_off);
        bassBoost.setStrength((short)0);
        bassBoost.release();
        if (mAdView != null) {
            mAdView.destroy();
        }
    }
}
