package com.ca.arcflash.webservice.data.listener;

import java.util.ArrayList;
import java.util.List;

/**
 * A registered listener: its uuid, the URL that events are posted to, and the VM instances whose
 * events it takes besides the server's own. Two listeners are equal when uuid and type match.
 */
public class FlashListenerInfo implements Cloneable {

	public enum ListenerType {
		CPM
	}

	private String uuid;
	private ListenerType type;
	private String url;
	/**
	 * Starts empty, not null; clone gives the copy a list of its own.
	 */
	private List<String> instanceUuids = new ArrayList<String>();

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public ListenerType getType() {
		return type;
	}

	public void setType(ListenerType type) {
		this.type = type;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public List<String> getInstanceUuids() {
		return instanceUuids;
	}

	public void setInstanceUuids(List<String> instanceUuids) {
		this.instanceUuids = instanceUuids;
	}

	/**
	 * The copy has its own list of instance uuids.
	 */
	@Override
	public FlashListenerInfo clone() {
		try {
			// The shallow copy shares uuid, type and url, which are a String, an enum and a
			// String.
			FlashListenerInfo copy = (FlashListenerInfo) super.clone();
			copy.instanceUuids = new ArrayList<String>(instanceUuids);
			return copy;
		} catch (CloneNotSupportedException e) {
			// This cannot be reached, because the class implements Cloneable.
			throw new AssertionError(e);
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof FlashListenerInfo)) {
			return false;
		}
		FlashListenerInfo other = (FlashListenerInfo) obj;
		// url and instanceUuids are not compared; two null uuids count as equal.
		return type == other.type && (uuid == null ? other.uuid == null : uuid.equals(other.uuid));
	}

	@Override
	public int hashCode() {
		// This uses the same fields as equals. Changing uuid or type while the object sits in a
		// hash set or map loses it there.
		return (uuid == null ? 0 : uuid.hashCode()) * 31 + (type == null ? 0 : type.hashCode());
	}
}
