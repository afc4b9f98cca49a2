/*
 * RemoteCall that, while its active flag is set, passes the holder's ListenerKey to the client's m
 * method, together with a StatusResultCallback wrapping the task source.
 * LocationUpdateRequestCall.zzc clears the flag, and after that running this call does nothing.
 */
package location;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ListenerRemovalCall extends LocationRemoteCall {
    public final ListenerHolder holder;

    public ListenerRemovalCall(FusedLocationProviderClient fusedLocationProviderClient, ListenerHolder listenerHolder) {
        this.holder = listenerHolder;
        // Starts out active. The FusedLocationProviderClient argument is not stored.
        this.active = true;
    }

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public final void F(Api.AnyClient anyClient, TaskCompletionSource taskCompletionSource) {
        zzaz zzazVar = (zzaz) anyClient;
        if (this.active) {
            StatusResultCallback statusResultCallback = new StatusResultCallback(taskCompletionSource);
            try {
                ListenerHolder.ListenerKey listenerKey = this.holder.c;
                // With a null key nothing is sent, and this call leaves the source uncompleted.
                if (listenerKey != null) {
                    zzazVar.m(listenerKey, statusResultCallback);
                }
            } catch (RuntimeException e) {
                // Runtime failures go to the source's b instead of propagating to the caller.
                taskCompletionSource.b(e);
            }
        }
    }
}
