package it.prilabex.remotecontrol.interfaces;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;

/**
 * The host of the navigation drawer: a fragment with its own toolbar installs its drawer toggle here.
 */
public interface DrawerToggleServer {

    DrawerLayout getDrawer();

    void setDrawerToggle(ActionBarDrawerToggle toggle);

    void removeDrawerToggle();
}
