package com.ca.arcflash.service.jni.model;

/**
 * class backup item*
 */
public class JBackupItem {
	/**
	 * These are the values that the type field may hold.
	 */
	public static final String ITEM_TYPE_VOLUME = "Volume";
	public static final String ITEM_TYPE_APPLICATION = "Application";
	/**
	 * These writer identifiers are names rather than GUID strings, despite the GUID_ prefix.
	 */
	public static final String GUID_SQLWRITER = "SqlServerWriter";
	public static final String GUID_EXCHANGE_WRITER = "Microsoft Exchange Writer";
	public static final String GUID_EXCHANGE_REPLICA_WRITER = "Microsoft Exchange Replica Writer";
	public static final String GUID_ACTIVE_DIRECTORY = "NTDS";

	/**
	 * the item type of backup*
	 */
	private String type;
	/**
	 * the displayed name of backup*
	 */
	private String displayName;

	/**
	 * the guid of backup*
	 */
	private String guid;

	/**
	 * the size of volume of the backup session*
	 */
	private String volDataSizeB;

	/**
	 * the volume session id of the backup session*
	 */
	private String subSessionID;

	/**
	 * the catalog file path of the backup session*
	 */
	private String catalogFilePath;

	/**
	 * the count of children items of the backup session*
	 */
	private long childrenCount;

	/**
	 * indicate whether or not the backup item is boot vol*
	 */
	private boolean isBootVol;

	/**
	 * indicate whether or not the backup item is system vol*
	 */
	private boolean isSysVol;

	/**
	 * indicate whether or not the backupsession is Refs Vol*
	 */
	private boolean isRefsVol;

	/**
	 * indicate whether or not the backupsession is NTFS Vol*
	 */
	private boolean isNTFSVol;

	/**
	 * indicate whether or not the backupsession is Dedup Vol*
	 */
	private boolean isDedupVol;

	/**
	 * indicate whether or not the backupsession has replica database*
	 */
	private boolean hasReplicaDB;

	public JBackupItem() {

	}

	/**
	 * get displayname*
	 */
	public String getDisplayName() {
		return displayName;
	}

	/**
	 * set displayname*
	 */
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/**
	 * get guid*
	 */
	public String getGuid() {
		return guid;
	}

	/**
	 * set guid*
	 */
	public void setGuid(String guid) {
		this.guid = guid;
	}

	/**
	 * get session id of the backup session*
	 */
	public String getSubSessionID() {
		return subSessionID;
	}

	/**
	 * set session id of the backup session*
	 */
	public void setSubSessionID(String subSessionID) {
		this.subSessionID = subSessionID;
	}

	/**
	 * get catalog file path of the backup session*
	 */
	public String getCatalogFilePath() {
		return catalogFilePath;
	}

	/**
	 * set catalog file path of the backup session*
	 */
	public void setCatalogFilePath(String catalogFilePath) {
		this.catalogFilePath = catalogFilePath;
	}

	/**
	 * get item type*
	 */
	public String getType() {
		return type;
	}

	/**
	 * set item type*
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * get the size of the vol data*
	 */
	public String getVolDataSizeB() {
		return volDataSizeB;
	}

	/**
	 * set the size of the vol data of the backup session*
	 */
	public void setVolDataSizeB(String volDataSizeB) {
		this.volDataSizeB = volDataSizeB;
	}

	/**
	 * set children count *
	 */
	public void setChildrenCount(long cc) {
		this.childrenCount = cc;
	}

	/**
	 * get children count*
	 */
	public long getChildrenCount() {
		return this.childrenCount;
	}

	public boolean isBootVol() {
		return isBootVol;
	}

	public void setBootVol(boolean isBootVol) {
		this.isBootVol = isBootVol;
	}

	public boolean isSysVol() {
		return isSysVol;
	}

	public void setSysVol(boolean isSysVol) {
		this.isSysVol = isSysVol;
	}

	public boolean isRefsVol() {
		return isRefsVol;
	}

	public void setRefsVol(boolean isRefsVol) {
		this.isRefsVol = isRefsVol;
	}

	public boolean isNTFSVol() {
		return isNTFSVol;
	}

	public void setNTFSVol(boolean isNTFSVol) {
		this.isNTFSVol = isNTFSVol;
	}

	public boolean isDedupVol() {
		return isDedupVol;
	}

	public void setDedupVol(boolean isDedupVol) {
		this.isDedupVol = isDedupVol;
	}

	public boolean isHasReplicaDB() {
		return hasReplicaDB;
	}

	public void setHasReplicaDB(boolean hasReplicaDB) {
		this.hasReplicaDB = hasReplicaDB;
	}

	@Override
	public String toString() {
		StringBuffer sbuf = new StringBuffer();

		sbuf.append("[type: ").append(this.type);
		sbuf.append(", displayName: ").append(this.displayName);
		sbuf.append(", guid: ").append(this.guid);
		sbuf.append(", volDataSizeB: ").append(this.volDataSizeB);
		sbuf.append(", subSessionID: ").append(this.subSessionID);
		sbuf.append(", catalogFilePath: ").append(this.catalogFilePath);
		sbuf.append(", childrenCount: ").append(this.childrenCount);
		sbuf.append(", isBootVol: ").append(this.isBootVol);
		sbuf.append(", isSysVol: ").append(this.isSysVol);
		sbuf.append(", isRefsVol: ").append(this.isRefsVol);
		sbuf.append(", isNTFSVol: ").append(this.isNTFSVol);
		sbuf.append(", isDedupVol: ").append(this.isDedupVol);
		sbuf.append(", hasReplicaDB: ").append(this.hasReplicaDB);
		sbuf.append("]");
		return sbuf.toString();
	}
}
