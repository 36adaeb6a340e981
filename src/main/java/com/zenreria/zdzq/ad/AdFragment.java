/*
 * onCreateView inflates the subclass layout without attaching it, binds @BindView fields against
 * that root, then calls initData with it, so initData can already use the bound fields. Banner and
 * interstitial calls are made on behalf of the hosting activity.
 */
package com.zenreria.zdzq.ad;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.adnetwork.AdNetwork;

/**
 * A tab with ads: inflates getLayoutId, binds the views and runs initData; updateSettingsViews runs
 * on every resume, and onFragmentVisible once an interstitial has closed.
 */
public abstract class AdFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initData(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateSettingsViews();
    }

    protected abstract int getLayoutId();

    protected void initData(View rootView) {
    }

    protected void updateSettingsViews() {
    }

    public void showBannerAd(FrameLayout container) {
        // getActivity is null while the fragment is detached, so call this only when it is
        // attached to an activity.
        AdNetwork.showBanner(getActivity(), container);
    }

    /** Shows an interstitial; onFragmentVisible runs when it closes. */
    public void showInterstitialAd() {
        AdNetwork.showInterstitial(getActivity(), this::onFragmentVisible);
    }

    protected void onFragmentVisible() {
    }
}
