/*
 * Holds two process-wide string settings, the local machine name and the backup configuration file
 * path, in one eagerly created instance reached through getInstance. Both stay null until their
 * setters run, and no access to them is synchronized.
 */
package com.ca.arcflash.service;

public class ServiceContext {
    private static final ServiceContext instance = new ServiceContext();

    private String localMachineName;
    private String backupConfigurationFilePath;
    
    public static ServiceContext getInstance(){
        return instance;
    }
    
    public String getLocalMachineName() {
        return localMachineName;
    }
    public void setLocalMachineName(String localMachineName) {
        this.localMachineName = localMachineName;
    }

    public String getBackupConfigurationFilePath() {
        return backupConfigurationFilePath;
    }

    public void setBackupConfigurationFilePath(String backupConfigurationFilePath) {
        this.backupConfigurationFilePath = backupConfigurationFilePath;
    }
    
}
