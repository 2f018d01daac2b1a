/*
 * Stand-in for the maker's base library (cn.solratra.base), which cannot be had here:
 * runs an HttpGetJob in the background; the result is true on HTTP 200, false on any failure.
 * The AppContext is taken as the library's callers pass it; this stand-in needs none of it.
 */
package cn.solratra.base.net;

import android.os.AsyncTask;

import cn.solratra.base.AppContext;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class AsyncHttpGetter extends AsyncTask<Integer, Void, Boolean> {
	private final HttpGetJob job;

	public AsyncHttpGetter(HttpGetJob job, AppContext appContext) {
		this.job = job;
	}

	@Override
	protected Boolean doInBackground(Integer... params) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(job.getUrl()).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
				return false;
			try (InputStream in = connection.getInputStream()) {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				for (int len; (len = in.read(buffer)) != -1;) {
					body.write(buffer, 0, len);
				}
				job.setResult(new String(body.toByteArray(), StandardCharsets.UTF_8));
			}
			return true;
		} catch (Exception e) {
			return false;
		} finally {
			if (connection != null)
				connection.disconnect();
		}
	}

	@Override
	protected void onPostExecute(Boolean result) {
	}
}
