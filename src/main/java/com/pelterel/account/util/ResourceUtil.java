/*
 * Turns resource names into ids at run time, for layouts, view ids and styles.
 */
package com.pelterel.account.util;

import android.content.Context;

/**
 * Finds the SDK's resources by name in the app's package.
 */
public class ResourceUtil {

	public static int getLayoutResIDByName(Context context, String name) {
		return getResIDByName(context, name, "layout");
	}

	public static int getIdResIDByName(Context context, String name) {
		return getResIDByName(context, name, "id");
	}

	public static int getStyleResIDByName(Context context, String name) {
		return getResIDByName(context, name, "style");
	}

	private static int getResIDByName(Context context, String name, String type) {
		// The lookup searches the host app's package, so the SDK's resources must be merged into
		// the app; an unknown name returns 0.
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
