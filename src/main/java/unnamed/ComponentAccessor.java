/*
 * Gives checked access to the services stored on the AppSettings passed to the superclass. Each
 * getter reads one field from appSettings and passes it through AppSettings.checkRegistered before
 * returning it. checkReady first runs AppSettings.checkInitialized on the download queue and then
 * asks the queue itself whether it is ready.
 */
package unnamed;

public class ComponentAccessor
  extends SettingsComponent
{
  @Override
  public final void checkReady()
  {
    DownloadQueue localDownloadQueue = appSettings.downloadQueue;
    AppSettings.checkInitialized(localDownloadQueue);
    localDownloadQueue.checkReady();
  }
  
  public ComponentAccessor(AppSettings paramAppSettings)
  {
    super(paramAppSettings);
  }
  
  public final MeasurementService2 getMeasurementService()
  {
    MeasurementService2 localMeasurementService2 = appSettings.measurementService;
    AppSettings.checkRegistered(localMeasurementService2);
    return localMeasurementService2;
  }
  
  public final Storage getStorage()
  {
    Storage localStorage = appSettings.storage;
    AppSettings.checkRegistered(localStorage);
    return localStorage;
  }
  
  public final Cache getCache()
  {
    Cache localCache = appSettings.cache;
    AppSettings.checkRegistered(localCache);
    return localCache;
  }
}
