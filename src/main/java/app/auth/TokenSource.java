/*
 * Hands out auth tokens asynchronously as Tasks, fetched or refreshed on demand.
 */
package app.auth;

import com.google.android.gms.tasks.Task;

public interface TokenSource {
    Task fetchToken();

    Task refreshToken(boolean forceRefresh);
}
