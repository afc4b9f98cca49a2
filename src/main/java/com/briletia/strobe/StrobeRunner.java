/*
 * Pulses the torch through Constant until requestStop is cleared, sleeping Constant.delayOff after
 * each on and off switch.
 */
package com.briletia.strobe;

import com.briletia.template.Constant;

public class StrobeRunner implements Runnable {
	private final Constant constant;
	 StrobeLightScreen controller = new StrobeLightScreen();
	 public volatile boolean isRunning = false;

	public StrobeRunner() {
		super();
		this.constant = Constant.getInstance();
	}

	@Override
	public void run() {
		// A second concurrent run returns at once.
		if (isRunning)
			return;

		constant.requestStop = true;
		isRunning = true;

		// The deadline is the current time plus the saved RemainTime in milliseconds.
		Constant.remainTime = System.currentTimeMillis()
                + constant.preference.getLong(
                "RemainTime", 0);
		while (constant.requestStop) {
			try{
			constant.setParameterWithoutTimer_Strobe("torch");
			Thread.sleep(Constant.delayOff);

			if (constant.requestStop) {

				constant.setParameterWithoutTimer_Strobe("off");
			}
			Thread.sleep(Constant.delayOff);
			}catch (InterruptedException e){
				// An interrupt or any other error ends the loop, and isRunning is then reset.
				Thread.currentThread().interrupt();
				break;
			}catch (Exception e){
				e.printStackTrace();
				break;
			}
		}
		isRunning = false;
	}

}
