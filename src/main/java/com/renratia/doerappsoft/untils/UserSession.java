/*
 * Reads and writes the app's settings and session in one private SharedPreferences file named
 * user_session, so values survive a restart. Every getInstance call builds a new wrapper over that
 * same file, so a value written through one wrapper is read by any other. Strings read back as
 * null and flags as false until something has written them.
 */
package com.renratia.doerappsoft.untils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings and session (server address and port, user, password, cookie and the
 * configured / registered / remember flags), kept in SharedPreferences so they survive a restart.
 */
public class UserSession {

	private final SharedPreferences preferences;

	private UserSession(Context context) {
		preferences = context.getApplicationContext().getSharedPreferences("user_session", Context.MODE_PRIVATE);
	}

	public static UserSession getInstance(Context context) {
		return new UserSession(context);
	}

	/**
	 * Each setter commits at once and waits for the write, so a read right after sees the new
	 * value; setting two values makes two separate writes, not one combined change.
	 */
	private void putString(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}

	private void putBoolean(String key, boolean value) {
		preferences.edit().putBoolean(key, value).commit();
	}

	public String getServerAddress() {
		return preferences.getString("server_address", null);
	}

	public void setServerAddress(String address) {
		putString("server_address", address);
	}

	public String getServerPort() {
		return preferences.getString("server_port", null);
	}

	public void setServerPort(String port) {
		putString("server_port", port);
	}

	public String getUserId() {
		return preferences.getString("user_id", null);
	}

	public void setUserId(String userId) {
		putString("user_id", userId);
	}

	public String getPassword() {
		return preferences.getString("password", null);
	}

	public void setPassword(String password) {
		putString("password", password);
	}

	public String getCookie() {
		return preferences.getString("cookie", null);
	}

	public void saveCookie(String cookie) {
		putString("cookie", cookie);
	}

	/**
	 * On a fresh install this and isRegistered are false, as nothing has written them yet.
	 */
	public boolean isConfigured() {
		return preferences.getBoolean("configured", false);
	}

	public void setConfigured(boolean configured) {
		putBoolean("configured", configured);
	}

	public boolean isRegistered() {
		return preferences.getBoolean("registered", false);
	}

	public void setRegistered(boolean registered) {
		putBoolean("registered", registered);
	}

	public boolean isRememberPassword() {
		return preferences.getBoolean("remember_password", false);
	}

	public void setRememberPassword(boolean remember) {
		putBoolean("remember_password", remember);
	}
}
