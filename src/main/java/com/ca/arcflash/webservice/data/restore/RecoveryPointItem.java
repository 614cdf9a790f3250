package com.ca.arcflash.webservice.data.restore;

/**
 * One volume of a recovery point.
 */
public class RecoveryPointItem {
	/**
	 * Held as a plain long; the shown code gives its bits no meaning.
	 */
	private long volAttr;

	public long getVolAttr() {
		return volAttr;
	}

	public void setVolAttr(long volAttr) {
		this.volAttr = volAttr;
	}
}
