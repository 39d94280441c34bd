/*
 * Play services calls this Api.AbstractClientBuilder to create the connected client. buildClient
 * passes context, looper, client settings and both callbacks to j3.a_2, together with true and a
 * value that j3.a_2.e derives from the client settings.
 */
package apioptions;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

final class ClientBuilder extends Api.AbstractClientBuilder {
    ClientBuilder() {
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // The options object obj is not passed on.
        return new j3.a_2(context, looper, true, clientSettings, j3.a_2.e(clientSettings), connectionCallbacks, onConnectionFailedListener);
    }
}
