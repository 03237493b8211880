/*
 * Feeds the banner pager a fresh BannerFragment per position. The banner's title travels through
 * the fragment's arguments rather than a field, so a fragment that the state adapter destroys and
 * the system rebuilds still finds its text.
 */
package com.prilano.adapter;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ilovelibrary.v3.patch1.nr.R;
import com.prilano.services.model.Banner;

import java.util.ArrayList;

/**
 * A page per banner, showing the banner's title.
 */
public class PagerBannerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Banner> mBanners;

    public PagerBannerAdapter(FragmentManager fm, int behavior, ArrayList<Banner> banners) {
        super(fm, behavior);
        this.mBanners = banners;
    }

    /**
     * Called only when a page must be created; the key written here must match the one
     * BannerFragment reads.
     */
    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        args.putString("KEY_BUNDLE_TITLE", mBanners.get(position).getTitle());
        Fragment fragment = new BannerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return mBanners.size();
    }

    /**
     * Public, static and with the implicit no-argument constructor, as the fragment manager needs
     * in order to recreate it from saved state.
     */
    public static class BannerFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // A centred TextView on the main colour is the whole page.
            TextView txt = new TextView(getContext());
            txt.setGravity(Gravity.CENTER);
            txt.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorMain));
            txt.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextOnMain));
            txt.setText(getArguments().getString("KEY_BUNDLE_TITLE"));
            return txt;
        }
    }
}
