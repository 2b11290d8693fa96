package it.prilabex.remotecontrol;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's activities: an AppCompat activity, so every screen has the support
 * action bar and the support fragment manager.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
