/*
 * Drains all stored heartbeats into a compact string. Each heartbeat becomes an {agent, dates}
 * object in a version 2 JSON document, which is gzipped and then Base64 encoded URL-safe, without
 * padding or line breaks.
 */
package unnamed;

import android.util.Base64;
import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatPayloadCallable implements Callable<String> {

	public final HeartbeatController heartbeatSource;
	
    public HeartbeatPayloadCallable(HeartbeatController controller) {
        heartbeatSource = controller;
     }
    
	@Override
	public String call() throws IOException, JSONException {
		// Holding the controller's lock while reading and then deleting the stored heartbeats
		// keeps the two steps together for other code that locks the controller.
		synchronized (this.heartbeatSource) {
			HeartbeatStorage storage = this.heartbeatSource.storageProvider.get();
			List<HeartbeatResult> storedHeartbeats = storage.getAllHeartbeats();
            storage.deleteAllHeartbeats();
            JSONArray capturedHeartbeatsArray = new JSONArray();
            for (int i = 0; i < ((ArrayList) storedHeartbeats).size(); i++) {
                HeartbeatResult singleHeartbeat = (HeartbeatResult) ((ArrayList) storedHeartbeats).get(i);
                JSONObject singleHeartbeatJson = new JSONObject();
                singleHeartbeatJson.put("agent", singleHeartbeat.getUserAgent());
                singleHeartbeatJson.put("dates", new JSONArray(singleHeartbeat.getDates()));
                capturedHeartbeatsArray.put(singleHeartbeatJson);
            }

            JSONObject finalJSON = new JSONObject();
            finalJSON.put("heartbeats", capturedHeartbeatsArray);
            finalJSON.put("version", "2");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			// Gzip writes into the Base64 stream, which writes into bytes. Both must be closed,
			// inner first, so the gzip trailer and the last Base64 characters are flushed before
			// bytes is read.
			try(Base64OutputStream base64OutputStream = new Base64OutputStream(bytes, Base64.NO_WRAP | Base64.NO_PADDING | Base64.URL_SAFE)) {
				try(OutputStream gzipOutputStream = new GZIPOutputStream(base64OutputStream)) {
					gzipOutputStream.write(finalJSON.toString().getBytes("UTF-8"));
				}
			}
			return bytes.toString("UTF-8");
		}
		
	}
	
	
}
