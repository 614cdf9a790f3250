/*
 * Contract for a task that the polling service runs once per round.
 */
package com.ca.arcflash.service.common;

public interface ISyncher {
	public void doSync();
}
