/*
 * Adds nothing to ReuseActivity, so it shows the given title and nid.
 */
package com.prilano.ui.reuse.activity;

public class ListVideoActivity extends ReuseActivity {
}
