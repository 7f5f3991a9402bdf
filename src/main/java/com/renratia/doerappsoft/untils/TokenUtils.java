package com.renratia.doerappsoft.untils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Makes the token sent with a registration: the MD5 of the UTF-8 text as lowercase hex, so the
 * server can check it the same way.
 */
public class TokenUtils {

	public static String encode(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			// Every Java and Android runtime provides MD5
			throw new IllegalStateException(e);
		}
	}
}
