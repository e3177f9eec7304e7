package com.pelterel.account.beans;

/**
 * What the SDK knows of the app that hosts it.
 */
public class ClientInfo {
	/** The app's package, recorded when the SDK is initialised. */
	public static String packageName;
}
