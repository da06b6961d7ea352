/*
 * Runs one HTTP request against a fixed URL on the owner's download queue, using the
 * HttpURLConnection default method. The response code, headers, body or error are posted back to
 * that queue as a ResultEvent. Once a connection is opened, it is disconnected on every path.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public final class HttpFetchTask implements Runnable {
	public final HttpBodyReader owner;
	public final URL url;
	public final HttpCallback callback;

	public HttpFetchTask(HttpBodyReader httpBodyReader, String str, URL url2, HttpCallback httpCallback) {
		this.owner = httpBodyReader;
		// The string is only checked for being non-empty and is not stored.
		Preconditions.checkNotEmpty(str);
		this.url = url2;
		this.callback = httpCallback;
	}

	@Override
	public final void run() {
		DownloadQueue queue = this.owner.service.queue;
		ComponentChecks.checkInitialized(queue);
		queue.checkOnWorkerThread();
		int responseCode = 0;
		HttpURLConnection httpURLConnection = null;
		Map<String, List<String>> map = null;
		byte[] body;
		try {
			URL url2 = this.url;
			synchronized (ConnectionLock.class) {
			}
			URLConnection openConnection = url2.openConnection();
			if (!(openConnection instanceof HttpURLConnection)) {
				throw new IOException("Failed to obtain HTTP connection");
			}
			httpURLConnection = (HttpURLConnection) openConnection;
			httpURLConnection.setDefaultUseCaches(false);
			// The connect timeout is 60000 ms and the read timeout 61000 ms; redirects are not
			// followed, so a 3xx status arrives as the response code.
			httpURLConnection.setConnectTimeout(60000);
			httpURLConnection.setReadTimeout(61000);
			httpURLConnection.setInstanceFollowRedirects(false);
			httpURLConnection.setDoInput(true);
			map = null;
			responseCode = httpURLConnection.getResponseCode();
			map = httpURLConnection.getHeaderFields();
			body = HttpBodyReader.readBytes(httpURLConnection);
		} catch (IOException e) {
			// An I/O failure is reported with its exception. responseCode stays 0 if the failure
			// came before the status was read, and headers stay null if it came before they were
			// read.
			if (httpURLConnection != null) {
				httpURLConnection.disconnect();
			}
			notifyResult(responseCode, e, null, map);
			return;
		} catch (Throwable th) {
			// Any other throwable is reported with no error and no body, and is then rethrown.
			if (httpURLConnection != null) {
				httpURLConnection.disconnect();
			}
			notifyResult(responseCode, null, null, map);
			throw th;
		}
		httpURLConnection.disconnect();
		notifyResult(responseCode, null, body, map);
	}

	/**
	 * Packs the outcome into a ResultEvent that points back to this task and posts it to the
	 * owner's queue, which handles the result.
	 */
	public final void notifyResult(int responseCode, IOException iOException, byte[] body, Map map) {
		DownloadQueue queue = this.owner.getQueue();
		ResultEvent resultEvent = new ResultEvent();
		resultEvent.task = this;
		resultEvent.responseCode = responseCode;
		resultEvent.error = iOException;
		resultEvent.body = body;
		resultEvent.headers = map;
		queue.post(resultEvent);
	}
}
