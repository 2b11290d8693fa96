package it.prilabex.remotecontrol.fragments;

import android.support.v4.app.Fragment;

/**
 * Base of the app's fragments: a support fragment, hosted by the app's AppCompat activities.
 */
public abstract class BaseFragment extends Fragment {
}
