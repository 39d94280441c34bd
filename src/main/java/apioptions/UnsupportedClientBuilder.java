/*
 * Api.AbstractClientBuilder whose buildClient never returns a client: it checks the options object
 * with Asserts.checkNotNull, reads j3.a_2.e into an unused local, and then throws.
 */
package apioptions;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import e.Asserts;

final class UnsupportedClientBuilder extends Api.AbstractClientBuilder {
    UnsupportedClientBuilder() {
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        Asserts.checkNotNull(obj);
        int i = j3.a_2.e;
        // Throwing null makes the JVM raise NullPointerException, so every call ends here with
        // that exception.
        throw null;
    }
}
