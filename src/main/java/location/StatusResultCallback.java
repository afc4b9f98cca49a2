/*
 * Completes a TaskCompletionSource from the status handed to Y2. Status code 0 gives Boolean.TRUE
 * through a; a null or nonzero status gives an ApiException through b.
 */
package location;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.internal.location.zzaa;
import com.google.android.gms.internal.location.zzah;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusResultCallback
  extends zzah
{
  public final TaskCompletionSource source;
  
  public StatusResultCallback(TaskCompletionSource paramTaskCompletionSource)
  {
    super();
    this.source = paramTaskCompletionSource;
  }
  
  @Override
  public final void Y2(zzaa paramzzaa)
  {
    Status localStatus = paramzzaa.X;
    TaskCompletionSource localTaskCompletionSource = this.source;
    if (localStatus == null)
    {
      // A null status is turned into its own ApiException with status code 8, so the task still
      // finishes.
      Status localNullStatus = new Status(8, "Got null status from location service", null, null);
      localTaskCompletionSource.b(new ApiException(localNullStatus));
      return;
    }
    int i = localStatus.X;
    if (i == 0)
    {
      localTaskCompletionSource.a(Boolean.TRUE);
      return;
    }
    localTaskCompletionSource.b(ApiExceptionUtil.a(localStatus));
  }
  
  /**
   * Does nothing; only Y2 completes the source.
   */
  @Override
  public final void zzc() {}
}
