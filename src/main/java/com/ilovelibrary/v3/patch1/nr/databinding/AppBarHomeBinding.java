/*
 * Binds the app bar layout's two menu TextViews the same way ActivityHomeBinding binds its own
 * views. It reuses that class's findRequired, so a missing id fails with the same
 * NullPointerException.
 */
package com.ilovelibrary.v3.patch1.nr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ilovelibrary.v3.patch1.nr.R;

/**
 * View binding of layout/app_bar_home.xml, written by hand in the form that view binding
 * generates.
 */
public final class AppBarHomeBinding {

    private final LinearLayout rootView;

    public final TextView layoutHamburgerMenu;

    public final TextView layoutNotificationMenu;

    /**
     * Runs both lookups at once; ActivityHomeBinding's constructor reaches here through bind, with
     * the view it found as appbar.
     */
    private AppBarHomeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.layoutHamburgerMenu = ActivityHomeBinding.findRequired(rootView, R.id.layout_hamburger_menu);
        this.layoutNotificationMenu = ActivityHomeBinding.findRequired(rootView, R.id.layout_notification_menu);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static AppBarHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.app_bar_home, parent, attachToParent));
    }

    /**
     * The root must be a LinearLayout, or the cast throws.
     */
    public static AppBarHomeBinding bind(View rootView) {
        return new AppBarHomeBinding((LinearLayout) rootView);
    }
}
