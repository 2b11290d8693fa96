package it.prilabex.remotecontrol.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import it.prilabex.remotecontrol.R;
import it.prilabex.remotecontrol.interfaces.DrawerToggleServer;

/**
 * A screen with its own toolbar: the toolbar becomes the activity's support action bar, and its drawer toggle
 * is installed in the host's navigation drawer while the screen's view exists.
 */
public abstract class DrawerToggleFragment extends BaseFragment {

    private DrawerToggleServer server;

    abstract Toolbar toolbar();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof DrawerToggleServer) {
            server = (DrawerToggleServer) context;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar());
        if (server != null) {
            server.setDrawerToggle(new ActionBarDrawerToggle(getActivity(), server.getDrawer(), toolbar(),
                    R.string.navigation_drawer_open, R.string.navigation_drawer_close));
        }
    }

    @Override
    public void onDestroyView() {
        if (server != null) {
            server.removeDrawerToggle();
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        server = null;
        super.onDetach();
    }
}
