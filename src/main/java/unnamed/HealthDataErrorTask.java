/*
 * Reports an exception from data collection through a MeasurementService's interface. execute
 * takes the interface from the service and requires it to be non-null. It then logs, at level 5, a
 * fixed message with the exception wrapped as the first of three ServiceOptions, the other two
 * wrapping null.
 */
package unnamed;

import android.os.RemoteException;

public final class HealthDataErrorTask
  extends MeasurementService.ServiceStub
{
  public final Exception exception;
  public final MeasurementService service;
  
  public HealthDataErrorTask(MeasurementService paramMeasurementService, Exception paramException)
  {
    paramMeasurementService.super(false);
    exception = paramException;
    service = paramMeasurementService;
  }
  
  @Override
  public final void execute()
    throws RemoteException
  {
    MeasurementInterface localMeasurementInterface = service.measurementInterface;
    Preconditions.checkNotNull(localMeasurementInterface);
    Exception localException = exception;
    localMeasurementInterface.logHealthData(5, "Error with data collection. Data lost.", new ServiceOptions<>(localException), new ServiceOptions<>(null), new ServiceOptions<>(null));
  }
}
