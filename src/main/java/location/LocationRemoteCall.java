/*
 * RemoteCall base with a public active flag that ListenerRemovalCall checks.
 */
package location;

import com.google.android.gms.common.api.internal.RemoteCall;

public abstract class LocationRemoteCall
  implements RemoteCall
{
  public boolean active;
}
