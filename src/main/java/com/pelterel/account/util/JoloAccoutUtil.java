package com.pelterel.account.util;

/**
 * The account state of the SDK: the game code that it was initialised with.
 */
public class JoloAccoutUtil {
	/**
	 * This is null until setGameCode runs; web page links append it as gameCode.
	 */
	private static String gameCode;

	public static String getGameCode() {
		return gameCode;
	}

	public static void setGameCode(String gameCode) {
		JoloAccoutUtil.gameCode = gameCode;
	}
}
