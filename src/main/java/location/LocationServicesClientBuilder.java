/*
 * Builds an Api.Client, a zzaz tagged "locationServices". Unlike ActivityRecognitionClientBuilder,
 * it passes the caller's ClientSettings straight through.
 */
package location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.location.zzaz;

public final class LocationServicesClientBuilder
  extends Api.AbstractClientBuilder
{
  @Override
  public final Api.Client a(Context paramContext, Looper paramLooper, ClientSettings paramClientSettings, Object paramObject, GoogleApiClient.ConnectionCallbacks paramConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener paramOnConnectionFailedListener)
  {
    // Only NoOptions are accepted; any other options object throws ClassCastException at this
    // cast.
    paramObject = (Api.ApiOptions.NoOptions)paramObject;
    return new zzaz(paramContext, paramLooper, paramConnectionCallbacks, paramOnConnectionFailedListener, "locationServices", paramClientSettings);
  }
}
