/*
 * Fetches the text at an address over HTTP, reads all of it as UTF-8, and parses it as one JSON
 * object.
 */
package com.moreapps.data;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Reads a JSON object from an address; an empty object when it cannot be read.
 */
public class JsonLoader {

	public JSONObject load(String address) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			StringBuilder text = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				// readLine drops the line breaks, so one is added back after each line to keep the
				// text as sent.
				text.append(line).append('\n');
			}
			reader.close();
			connection.disconnect();
			return new JSONObject(text.toString());
		} catch (Exception e) {
			// A bad address, a network error or text that is not a JSON object all end here, so
			// callers get an object with no keys instead of an exception.
			return new JSONObject();
		}
	}
}
