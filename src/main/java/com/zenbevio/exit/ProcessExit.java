package com.zenbevio.exit;

import android.content.Context;
import android.os.Handler;

public class ProcessExit {
	/**
	 * Posts an ExitRunnable to the context's main looper, so the caller returns first and the
	 * process then ends.
	 */
	public static void exitProcess(final Context context) {
		new Handler(context.getMainLooper()).post(new ExitRunnable());
	}
}
