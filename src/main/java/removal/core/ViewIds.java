/*
 * Re-exports the dashboard's search, share and rate button ids from R for shared use.
 */
package removal.core;

import com.app.removal.R;

/**
 * The dashboard's view ids, handed on from R.
 */
public final class ViewIds {
    public static final int searchApp = R.id.searchApp;
    public static final int share = R.id.share;
    public static final int rateUs = R.id.rateUs;
}
