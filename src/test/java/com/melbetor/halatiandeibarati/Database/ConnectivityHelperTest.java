/*
 * Checks ConnectivityHelper.isConnectedToNetwork against the active network that Robolectric's
 * ConnectivityManager reports. The test walks through four states in turn: the default network,
 * connecting, disconnected and none at all. It expects true for the first two and false for the
 * last two.
 */
package com.melbetor.halatiandeibarati.Database;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityHelperTest {

    @Test
    public void connectedOrConnectingCountsAndNoNetworkDoesNot() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's default active network is a connected one, so a fresh environment already
        // counts as online.
        assertTrue(ConnectivityHelper.isConnectedToNetwork(context));

        // Connecting is accepted as well as connected, so a link that is still coming up passes.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        assertTrue(ConnectivityHelper.isConnectedToNetwork(context));

        // A network that exists but is disconnected must read as offline.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(ConnectivityHelper.isConnectedToNetwork(context));

        // With no active network at all, the helper returns false rather than throwing.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(ConnectivityHelper.isConnectedToNetwork(context));
    }
}
