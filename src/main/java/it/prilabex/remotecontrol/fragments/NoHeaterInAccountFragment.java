/*
 * Inflates a screen with a toolbar and an add button. A click on the button is passed to the host
 * activity only if the host implements NoHeaterInAccountCallbacks; otherwise the click is ignored.
 * The callback reference lives from onAttach to onDetach, and toolbar() hands the toolbar to
 * DrawerToggleFragment.
 */
package it.prilabex.remotecontrol.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.prilabex.remotecontrol.R;
import it.prilabex.remotecontrol.interfaces.NoHeaterInAccountCallbacks;

/**
 * Shown when the account has no heater: offers adding one through the host's NoHeaterInAccountCallbacks.
 */
public class NoHeaterInAccountFragment extends DrawerToggleFragment {

    private Toolbar toolbar;
    private NoHeaterInAccountCallbacks callbacks;

    /**
     * Needs no arguments, so there is no Bundle to set up or restore.
     */
    public static NoHeaterInAccountFragment show() {
        return new NoHeaterInAccountFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_no_heater_in_account, container, false);
        toolbar = (Toolbar) view.findViewById(R.id.no_heater_toolbar);
        view.findViewById(R.id.no_heater_add).setOnClickListener(v -> {
            // Null before attach, after detach, or when the host lacks the callbacks.
            if (callbacks != null) {
                callbacks.onNewHeaterRequested();
            }
        });
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof NoHeaterInAccountCallbacks) {
            callbacks = (NoHeaterInAccountCallbacks) context;
        }
    }

    @Override
    public void onDetach() {
        // Dropped so the fragment keeps no reference to an activity that is going away.
        callbacks = null;
        super.onDetach();
    }

    @Override
    Toolbar toolbar() {
        // Null until onCreateView has run.
        return toolbar;
    }
}
