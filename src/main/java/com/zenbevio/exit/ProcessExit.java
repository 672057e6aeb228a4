package com.zenbevio.exit;

import android.content.Context;

public class ProcessExit {
	/**
	 * Returns without doing anything; context is never read.
	 */
	public static void exitProcess(final Context context) {
	}
}
