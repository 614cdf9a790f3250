package com.ca.arcflash.service;

/**
 * Browsing of folders and volumes; its name is the log category of the restore queries.
 */
public class BrowserService extends BaseService {
}
