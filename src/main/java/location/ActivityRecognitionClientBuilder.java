/*
 * Builds an Api.Client, a zzaz tagged "activity_recognition". Its ClientSettings are put together
 * here from a new GoogleApiClient.Builder made for the given Context, not taken from the settings
 * argument.
 */
package location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.signin.SignInOptions;
import com.google.android.gms.signin.zad;

import java.util.HashSet;

public final class ActivityRecognitionClientBuilder
  extends Api.AbstractClientBuilder
{
  @Override
  public final Api.Client a(Context paramContext, Looper paramLooper, ClientSettings paramClientSettings, Object paramObject, GoogleApiClient.ConnectionCallbacks paramConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener paramOnConnectionFailedListener)
  {
    // The options must be NoOptions; any other options object throws ClassCastException at this
    // cast.
    paramObject = (Api.ApiOptions.NoOptions)paramObject;
    GoogleApiClient.Builder localBuilder = new GoogleApiClient.Builder(paramContext);
    Api localApi = zad.b;
    d1.k_2 localMap = localBuilder.e;
    boolean bool = localMap.containsKey(localApi);
    SignInOptions localSignInOptions;
    // Sign-in options come from the builder's map when it holds an entry for zad.b; otherwise
    // SignInOptions.X is used.
    if (bool) {
      localSignInOptions = (SignInOptions)localMap.get(localApi);
    } else {
      localSignInOptions = SignInOptions.X;
    }
    String str1 = localBuilder.b;
    String str2 = localBuilder.c;
    HashSet localHashSet = localBuilder.a;
    d1.e_2 locala = localBuilder.d;
    // The first ClientSettings argument is null, and paramClientSettings is not consulted at all.
    ClientSettings localClientSettings = new ClientSettings(null, localHashSet, locala, str1, str2, localSignInOptions);
    return new zzaz(paramContext, paramLooper, paramConnectionCallbacks, paramOnConnectionFailedListener, "activity_recognition", localClientSettings);
  }
}
