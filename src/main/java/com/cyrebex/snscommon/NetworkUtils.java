/*
 * HTTP helpers. openStream sends a GET and hands back the response body only for status 200.
 * downloadFile copies that body into a private app file, treating a null stream like an
 * IOException, as a failed download. isNetworkAvailable reports whether any network is connected.
 * Whoever receives the stream from openStream must close it.
 */
package com.cyrebex.snscommon;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class NetworkUtils {

	/**
	 * Any status other than 200 returns null rather than throwing. Failures after the URL is
	 * opened, including timeouts, are logged and rethrown as an IOException carrying only a
	 * generic message.
	 */
	public static InputStream openStream(String url, boolean useUserAgent) throws IOException {

        URLConnection connection = new URL(url).openConnection();
		// Rejects schemes such as file: or ftp: before any setup. https passes, because
		// HttpsURLConnection extends HttpURLConnection.
		if (!(connection instanceof HttpURLConnection)) {
             throw new IOException("Not an HTTP connection");
        }

		try {
			// Connecting is limited to 5000 ms; reads keep the connection's default timeout.
			connection.setConnectTimeout(5000);
			
			HttpURLConnection httpConnection = (HttpURLConnection) connection; 
			httpConnection.setAllowUserInteraction(false);
            
            // HttpURLConnection will not follow a redirect that changes protocol, e.g. http to
            // https. Such a reply ends as a 3xx status and so yields null.
            httpConnection.setInstanceFollowRedirects(true);
            httpConnection.setRequestMethod("GET");
            
            if (useUserAgent) {
            	// A fixed browser-style User-Agent, sent only when useUserAgent is true;
            	// downloadFile passes false.
            	httpConnection.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; U; Android 2.2.3; en-us; Droid Build/FRK76) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Safari/533.1");

            }

            connection.connect();
            
            // getResponseCode reads the server's reply. A 404 or 500 makes this method return
            // null, not throw.
            int response = httpConnection.getResponseCode();
            
            if (response == HttpURLConnection.HTTP_OK)
            	return  httpConnection.getInputStream();
            else
            	return null;
            
		} catch (Exception e) {
			Log.e("openHttpConnection", "Error in opening connection", e);
			throw new IOException("Error connecting");
		}
	}

	/**
	 * Returns whether any connection is active.
	 */
	public static boolean isNetworkAvailable(Context context) {
		// Becomes true at the first network reporting CONNECTED, whatever its type. A missing
		// service or a null list leaves it false.
		boolean isNetworkAvailable = false;

		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		if (connectivityManager != null) {
			NetworkInfo[] ni = connectivityManager.getAllNetworkInfo();
			if (ni != null) {
				// Get the details
				for (int i = 0; i < ni.length; i++) {
					if (ni[i].getState() == NetworkInfo.State.CONNECTED) {
						isNetworkAvailable = true;
						break;
					}
				}
			}
		}
		
		return isNetworkAvailable;
	}

	/**
	 * Download a file.
	 * 
	 * @param remoteFile Full URL of file
	 * @param localFileName Name to save as
	 * @return whether the file was saved
	 */
	public static boolean downloadFile(Context context, String remoteFile, String localFileName) {
		boolean success = false;
		InputStream inputStream = null;

		try {
			// A null stream from a non-200 reply and an IOException both leave inputStream null,
			// so nothing is written and false is returned.
			inputStream = NetworkUtils.openStream(remoteFile, false);
		} catch (IOException e) {
			CommonUtils.logException(context, e);
		}
		
		if (inputStream != null) {
			FileOutputStream output = null;
			int length = 0;
			// Copies in 1024-byte chunks. read returns -1 at end of stream, and each write takes
			// only the bytes actually read.
			byte[] data = new byte[1024];

			try {
				// MODE_PRIVATE replaces any existing file of that name. A failure midway leaves
				// the bytes already written, while success stays false.
				output = context.openFileOutput(localFileName,
						Context.MODE_PRIVATE);

				while ((length = inputStream.read(data)) != -1) {
					output.write(data, 0, length);
				}

				output.close();
				inputStream.close();

				// Reached only after every byte was copied and both streams closed without error.
				success = true;

			} catch (FileNotFoundException e) {
				Log.w(context.toString(), "Cannot write to file: "
						+ localFileName);
			} catch (IOException e) {
				CommonUtils.logException(context, e);
			} finally {
				// Closes the streams that an error left open; after success this does nothing.
				try {
					if (output != null) {
						output.close();
					}
					inputStream.close();
				} catch (IOException e) {
					CommonUtils.logException(context, e);
				}
			}
		}

		return success;
	}
	
}
