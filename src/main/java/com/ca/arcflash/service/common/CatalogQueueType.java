package com.ca.arcflash.service.common;

public class CatalogQueueType
{
	//catalog queue type in native queue.
	public static final long REGULAR_JOB = 1L; //catalog job added for a backup job.
	public static final long ONDEMAND_JOB = 2L; //catalog job added by catalog job menu.
	public static final long MAKEUP_JOB = 3L; //catalog job to make up catalog generated after/while backup.
}
