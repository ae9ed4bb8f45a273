/*
 * Drawer toggle for the main screen that resets the action bar title from
 * MainActivity.getScreenTitle whenever the drawer opens or closes. It is built with the drawer
 * icon and the open and close strings from resources.
 */
package unnamed;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.lorberex.q8.MainActivity;
import com.lorberex.q8.R;

public final class MainDrawerToggle extends ActionBarDrawerToggle {
    /**
     * activity supplies the title, and hostActivity hosts the toggle with the drawer icon and the
     * open and close strings.
     */
    public MainDrawerToggle(MainActivity activity, Activity hostActivity, DrawerLayout drawerLayout) {
        super(hostActivity, drawerLayout, R.drawable.ic_drawer, R.string.drawer_open, R.string.drawer_close);
        this.activity = activity;
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        // Closing and opening set the same title, so the title does not change with the drawer's
        // state.
        activity.getSupportActionBar().setTitle(MainActivity.getScreenTitle(activity));
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        activity.getSupportActionBar().setTitle(MainActivity.getScreenTitle(activity));
    }

    final MainActivity activity;
}
