/*
 * Checks three things: the package declares AuthenticatorService for the account authenticator
 * intent, its meta-data points at R.xml.authenticator, and its Authenticator answers addAccount
 * with an intent that opens LoginActivity.
 */
package it.prilabex.remotecontrol.services;

import static org.junit.Assert.assertEquals;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import it.prilabex.remotecontrol.LoginActivity;
import it.prilabex.remotecontrol.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuthenticatorServiceTest {

    @Test
    public void declaredAuthenticatorAddsAccountsThroughTheSignInScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // With GET_META_DATA, resolveService returns the matching service together with its
        // meta-data bundle, which the second assertion reads.
        ServiceInfo service = context.getPackageManager().resolveService(
                new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(context.getPackageName()),
                PackageManager.GET_META_DATA).serviceInfo;
        assertEquals(AuthenticatorService.class.getName(), service.name);
        assertEquals(R.xml.authenticator, service.metaData.getInt(AccountManager.AUTHENTICATOR_META_DATA_NAME));

        // Every argument is null, yet the result bundle must still carry KEY_INTENT.
        Bundle result = new AuthenticatorService.Authenticator(context).addAccount(null, null, null, null, null);

        assertEquals(LoginActivity.class.getName(),
                ((Intent) result.getParcelable(AccountManager.KEY_INTENT)).getComponent().getClassName());
    }
}
