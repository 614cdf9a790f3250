package com.ca.arcflash.listener.manager;

import com.ca.arcflash.webservice.data.listener.FlashListenerInfo;

import java.util.List;

/**
 * Where the registered listeners are kept.
 */
public interface IListenerDao {
	/**
	 * ListenerManager calls this on every report, so a listener added later receives the next
	 * event.
	 */
	public List<FlashListenerInfo> getListeners();

	/**
	 * Returns false when an equal listener is already registered or it cannot be stored.
	 */
	public boolean addListener(FlashListenerInfo listener);
}
