/*
 * Builds the registry key paths of the agent, the recovery point server and the virtual standby
 * parts by appending one subkey each to a shared root.
 */
package com.ca.arcflash.common;

/**
 * Registry roots of the installed parts.
 */
public class CommonRegistryKey {

	private static final String REGISTRY_ROOT = "SOFTWARE\\BackupService";

	public static String getD2DRegistryRoot() {
		return REGISTRY_ROOT + "\\Agent";
	}

	public static String getRPSRegistryRoot() {
		return REGISTRY_ROOT + "\\RecoveryPointServer";
	}

	public static String getVSBRegistryRoot() {
		return REGISTRY_ROOT + "\\VirtualStandby";
	}
}
