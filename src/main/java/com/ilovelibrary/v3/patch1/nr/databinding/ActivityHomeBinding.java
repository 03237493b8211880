/*
 * Finds every view of the home layout by id once, when bound, and keeps each in a final field. The
 * inflate methods inflate layout activity_home and pass its root to bind, which casts it to
 * DrawerLayout and runs the private constructor. That constructor binds the nested app bar through
 * AppBarHomeBinding and stops at the first id that findRequired cannot find, so no half-filled
 * binding is ever returned. AppBarHomeBinding reuses findRequired for its own views.
 */
package com.ilovelibrary.v3.patch1.nr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.ilovelibrary.v3.patch1.nr.R;

/**
 * View binding of layout/activity_home.xml, written by hand in the form that view binding
 * generates.
 */
public final class ActivityHomeBinding {

    /**
     * The inflated root that getRoot returns; drawerLayout holds the same object.
     */
    private final DrawerLayout rootView;

    /**
     * Built from the view whose id is appbar, which must be a LinearLayout for the cast in
     * AppBarHomeBinding.bind.
     */
    public final AppBarHomeBinding appbar;

    public final DrawerLayout drawerLayout;

    public final LinearLayout layoutBanner;

    public final LinearLayout layoutNewEbook;

    public final LinearLayout layoutNewVideo;

    public final LinearLayout layoutNews;

    public final LinearLayout layoutPopularEbook;

    public final LinearLayout layoutPopularVideo;

    public final LinearLayout layoutRecEbook;

    public final TextView layoutViewMoreNewEbook;

    public final TextView layoutViewMoreNewVideo;

    public final TextView layoutViewMoreNews;

    public final TextView layoutViewMorePopularEbook;

    public final TextView layoutViewMorePopularVideo;

    public final TextView layoutViewMoreRecEbook;

    public final RecyclerView recyclerViewIndicatorBanner;

    public final RecyclerView recyclerViewNewEbook;

    public final RecyclerView recyclerViewNewVideo;

    public final RecyclerView recyclerViewNews;

    public final RecyclerView recyclerViewPopularEbook;

    public final RecyclerView recyclerViewPopularVideo;

    public final RecyclerView recyclerViewRecEbook;

    public final NavigationView sideNavView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final ViewPager viewPagerBanner;

    /**
     * Private, so instances come only from bind.
     */
    private ActivityHomeBinding(DrawerLayout rootView) {
        this.rootView = rootView;
        this.appbar = AppBarHomeBinding.bind(findRequired(rootView, R.id.appbar));
        // The root is itself the drawer, so it needs no lookup.
        this.drawerLayout = rootView;
        this.layoutBanner = findRequired(rootView, R.id.layout_banner);
        this.layoutNewEbook = findRequired(rootView, R.id.layout_new_ebook);
        this.layoutNewVideo = findRequired(rootView, R.id.layout_new_video);
        this.layoutNews = findRequired(rootView, R.id.layout_news);
        this.layoutPopularEbook = findRequired(rootView, R.id.layout_popular_ebook);
        this.layoutPopularVideo = findRequired(rootView, R.id.layout_popular_video);
        this.layoutRecEbook = findRequired(rootView, R.id.layout_rec_ebook);
        this.layoutViewMoreNewEbook = findRequired(rootView, R.id.layout_view_more_new_ebook);
        this.layoutViewMoreNewVideo = findRequired(rootView, R.id.layout_view_more_new_video);
        this.layoutViewMoreNews = findRequired(rootView, R.id.layout_view_more_news);
        this.layoutViewMorePopularEbook = findRequired(rootView, R.id.layout_view_more_popular_ebook);
        this.layoutViewMorePopularVideo = findRequired(rootView, R.id.layout_view_more_popular_video);
        this.layoutViewMoreRecEbook = findRequired(rootView, R.id.layout_view_more_rec_ebook);
        this.recyclerViewIndicatorBanner = findRequired(rootView, R.id.recycler_view_indicator_banner);
        this.recyclerViewNewEbook = findRequired(rootView, R.id.recycler_view_new_ebook);
        this.recyclerViewNewVideo = findRequired(rootView, R.id.recycler_view_new_video);
        this.recyclerViewNews = findRequired(rootView, R.id.recycler_view_news);
        this.recyclerViewPopularEbook = findRequired(rootView, R.id.recycler_view_popular_ebook);
        this.recyclerViewPopularVideo = findRequired(rootView, R.id.recycler_view_popular_video);
        this.recyclerViewRecEbook = findRequired(rootView, R.id.recycler_view_rec_ebook);
        this.sideNavView = findRequired(rootView, R.id.side_nav_view);
        this.swipeRefreshLayout = findRequired(rootView, R.id.swipe_refresh_layout);
        this.viewPagerBanner = findRequired(rootView, R.id.view_pager_banner);
    }

    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from one.
     */
    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A parent lets the root's layout attributes take effect even when attachToParent is false.
     */
    public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.activity_home, parent, attachToParent));
    }

    /**
     * Casts without a check: a root that is not a DrawerLayout throws ClassCastException before
     * any lookup runs.
     */
    public static ActivityHomeBinding bind(View rootView) {
        return new ActivityHomeBinding((DrawerLayout) rootView);
    }

    /**
     * T is inferred from the assignment, so a view of the wrong class throws ClassCastException at
     * the caller's assignment. A missing id throws NullPointerException carrying the id's full
     * resource name, which points to the layout id that is absent.
     */
    static <T extends View> T findRequired(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
