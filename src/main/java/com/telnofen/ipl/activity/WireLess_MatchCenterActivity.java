/*
 * Shows one match in a tabbed screen. onCreate reads the series, match, team, score, flag, result,
 * date and match-number strings from the launching intent's extras and passes them all to a
 * WireLess_MatchCenterViewPagerAdapter, which backs a ViewPager tied to a TabLayout. A Facebook
 * banner and an interstitial that shows itself are requested at creation and destroyed with the
 * activity. The action bar's up arrow closes the screen.
 */
package com.telnofen.ipl.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.telnofen.ipl.R;
import com.telnofen.ipl.adapter.WireLess_MatchCenterViewPagerAdapter;

public class WireLess_MatchCenterActivity extends AppCompatActivity {

    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * Each of these is set once in onCreate from an intent extra and then used only to build the
     * pager adapter; an extra missing from the Bundle leaves its field null.
     */
    String match_no, date, result, team_1, team_2, team_1_flag_url, team_2_flag_url, team_1_score, team_2_score;
    WireLess_MatchCenterViewPagerAdapter matchCenterViewPagerAdapter;
    private String series_name, title, match_id, full_name;
    private AdView adView;
    private InterstitialAd interstitialAd;

    private void showFullAd() {
        // The interstitial's placement comes from the fb_full string resource; the listener shows
        // it as soon as it loads, so no later call is needed, and load failures are only logged
        // under the tag "error".
        interstitialAd = new InterstitialAd(getApplicationContext(), getString(R.string.fb_full));

// Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.i("error", "msg-->" + adError.getErrorMessage());

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Show the ad when it's loaded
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

        // Loading runs asynchronously, so onCreate carries on and the ad appears whenever
        // onAdLoaded fires.
        interstitialAd.loadAd();

    }

    private void showbanner() {
        // adViewContainer must exist in the content view, which is why onCreate calls this only
        // after setContentView.
        RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.adViewContainer);

        // A fixed 320 by 50 banner whose placement comes from the fb_banner string resource.
        adView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_320_50);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wireless_activity_match_center);
        showbanner();
        showFullAd();
        // Every extra is read as a String, including match_no and date, so the keys and types must
        // match the ones put in when the intent is built.
        Bundle b = getIntent().getExtras();
        series_name = b.getString("series_name");
        match_id = b.getString("match_id");
        title = b.getString("title");
        team_1 = b.getString("team_1");
        team_2 = b.getString("team_2");
        team_1_flag_url = b.getString("team_1_flag_url");
        team_1_score = b.getString("team_1_score");
        team_2_flag_url = b.getString("team_2_flag_url");
        team_2_score = b.getString("team_2_score");
        result = b.getString("result");
        date = b.getString("date");
        full_name = b.getString("full_name");
        match_no = b.getString("match_no");

        // Home-as-up adds the back arrow whose android.R.id.home click is handled in
        // onOptionsItemSelected.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        setTitle(title);
        /* View */
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        // The adapter takes every match value by position, so adding or reordering a field means
        // changing this call and the adapter's constructor together.
        matchCenterViewPagerAdapter = new WireLess_MatchCenterViewPagerAdapter(getSupportFragmentManager(), getApplicationContext(), series_name, match_id,team_1,team_2,team_1_score,team_2_score,team_1_flag_url,team_2_flag_url,result, date,full_name, match_no);
        viewPager.setAdapter(matchCenterViewPagerAdapter);
        // The screen opens on the page at index 2, the third tab, not the first.
        viewPager.setCurrentItem(2);
        // setupWithViewPager is called after setAdapter, so the TabLayout builds its tabs from the
        // adapter's pages and titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onDestroy() {
        // Both ads are released before super.onDestroy; this relies on onCreate having created
        // them.
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Finishing closes this screen, and the item is still passed to super afterwards.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
