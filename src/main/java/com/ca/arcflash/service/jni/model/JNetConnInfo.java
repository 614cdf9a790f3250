/*
 * Groups a domain, user, password and directory for AFCheckDirPathValid. The fields are
 * package-private, so code in the same package can reach them without the accessors.
 */
package com.ca.arcflash.service.jni.model;

import com.ca.arcflash.service.common.NotPrintAttribute;

public class JNetConnInfo {

	String szDomain;
	String szUsr;
	/**
	 * The password carries NotPrintAttribute for code that prints this object to check.
	 */
	@NotPrintAttribute
	String szPwd;
	String szDir;

	public String getSzDomain() {
		return szDomain;
	}

	public void setSzDomain(String szDomain) {
		this.szDomain = szDomain;
	}

	public String getSzUsr() {
		return szUsr;
	}

	public void setSzUsr(String szUsr) {
		this.szUsr = szUsr;
	}

	public String getSzPwd() {
		return szPwd;
	}

	public void setSzPwd(String szPwd) {
		this.szPwd = szPwd;
	}

	public String getSzDir() {
		return szDir;
	}

	public void setSzDir(String szDir) {
		this.szDir = szDir;
	}
}
