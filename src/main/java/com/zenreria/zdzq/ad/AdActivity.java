/*
 * Extends BaseActivity's setup. init applies full-screen if asked, runs the hooks initView and
 * initViews in that order, then puts a banner into R.id.bannerView when the subclass allows it and
 * the layout has that container. onStartLoad runs on every onStart.
 */
package com.zenreria.zdzq.ad;

import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.adnetwork.AdNetwork;
import com.zenreria.zdzq.R;
import com.zenreria.zdzq.base.BaseActivity;

/**
 * A screen with ads: a banner in R.id.bannerView after setup, and an interstitial on request.
 */
public abstract class AdActivity extends BaseActivity {

    @Override
    protected void init() {
        // The flag is added after the layout is set but before the hooks run, so the window is
        // already full-screen while views are set up.
        if (isFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        initView();
        initViews();
        FrameLayout bannerView = findViewById(R.id.bannerView);
        // The null check lets layouts without a bannerView use this base. shouldShowBanner can
        // turn the banner off even when the container exists.
        if (shouldShowBanner() && bannerView != null) {
            showAd(bannerView);
        }
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected boolean isFullScreen() {
        return false;
    }

    protected boolean shouldShowBanner() {
        return true;
    }

    /** Puts a banner into the container; the layout is the part of the screen that holds it. */
    public void showBannerAd(FrameLayout container, ViewGroup layout) {
        AdNetwork.showBanner(this, container);
    }

    public void showBanner(FrameLayout container, ViewGroup layout) {
        showBannerAd(container, layout);
    }

    public void showAd(FrameLayout container) {
        AdNetwork.showBanner(this, container);
    }

    /** Shows an interstitial; onPostShow runs when it closes. */
    public void showAd() {
        AdNetwork.showInterstitial(this, this::onPostShow);
    }

    protected void onPostShow() {
    }

    protected void onStartLoad() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        onStartLoad();
    }
}
