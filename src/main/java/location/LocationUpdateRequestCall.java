/*
 * Callback tied to one TaskCompletionSource and a TaggedHolder that holds a client, a removal call
 * and a LocationCallback. Y2 completes the source from the status it is handed. zzc deactivates
 * the paired ListenerRemovalCall and posts a request to the client's GoogleApiManager, keyed by
 * the LocationCallback. It then attaches a CompletionListener to the new task that request uses.
 */
package location;

import app.tagged.TaggedHolder;

import android.os.Handler;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.zach;
import com.google.android.gms.common.api.internal.zah;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.location.zzaa;
import com.google.android.gms.internal.location.zzah;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;

import j5.CompletionListener;

import java.util.concurrent.atomic.AtomicInteger;

public final class LocationUpdateRequestCall
  extends zzah
{
  public final TaggedHolder request;
  public final TaskCompletionSource source;
  
  public LocationUpdateRequestCall(TaskCompletionSource paramTaskCompletionSource, TaggedHolder paramTaggedHolder)
  {
    this.source = paramTaskCompletionSource;
    this.request = paramTaggedHolder;
  }
  
  @Override
  public final void Y2(zzaa paramzzaa)
  {
    Status localStatus = paramzzaa.X;
    // A true z() completes the source with null. Otherwise the status is turned into an
    // ApiException and handed to the source's task through n.
    boolean bool = localStatus.z();
    TaskCompletionSource localTaskCompletionSource = this.source;
    if (bool)
    {
      localTaskCompletionSource.a(null);
      return;
    }
    ApiException localApiException = ApiExceptionUtil.a(localStatus);
    localTaskCompletionSource.a.n(localApiException);
  }
  
  @Override
  public final void zzc()
  {
    TaggedHolder localTaggedHolder = this.request;
    // The holder's three slots must hold a FusedLocationProviderClient, a ListenerRemovalCall and
    // a LocationCallback, in that order, or these casts throw ClassCastException.
    GoogleApi localGoogleApi = (FusedLocationProviderClient)localTaggedHolder.first;
    LocationRemoteCall localLocationRemoteCall = (ListenerRemovalCall)localTaggedHolder.second;
    LocationCallback localLocationCallback = (LocationCallback)localTaggedHolder.third;
    // active is cleared first, so a later run of that ListenerRemovalCall does nothing and does
    // not send its own key.
    localLocationRemoteCall.active = false;
    Preconditions.i("Listener must not be null", localLocationCallback);
    Preconditions.f("LocationCallback", "Listener type must not be empty");
    // The key pairs the fixed type string "LocationCallback" with this callback instance.
    ListenerHolder.ListenerKey localListenerKey = new ListenerHolder.ListenerKey<>("LocationCallback", localLocationCallback);
    GoogleApiManager localGoogleApiManager = localGoogleApi.h;
    localGoogleApiManager.getClass();
    TaskCompletionSource localTaskCompletionSource = new TaskCompletionSource<>();
    // The new source goes to the manager's f along with the API, and into the zah below. Its task
    // is the one the CompletionListener watches.
    localGoogleApiManager.f(localTaskCompletionSource, 0, localGoogleApi);
    zah localzah = new zah(localListenerKey, localTaskCompletionSource);
    AtomicInteger localAtomicInteger = localGoogleApiManager.r0;
    zach localzach = new zach(localzah, localAtomicInteger.get(), localGoogleApi);
    Handler localHandler = localGoogleApiManager.w0;
    // Message code 13 carries the zach to the manager's handler. The work runs later, when that
    // handler processes the message, not inside zzc.
    localHandler.sendMessage(localHandler.obtainMessage(13, localzach));
    CompletionListener localCompletionListener = new CompletionListener(4);
    k8.g_2 localTask = localTaskCompletionSource.a;
    localTask.getClass();
    // CompletionListener(4) is attached to the task with executor TaskExecutors.a, and zzc returns
    // without waiting for the task.
    localTask.e(TaskExecutors.a, localCompletionListener);
  }
}
