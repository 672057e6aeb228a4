package com.zenbevio.exit;

final class ExitRunnable implements Runnable {
	@Override
	public void run() {
		// terminate the process
		System.exit(0);
	}
}
