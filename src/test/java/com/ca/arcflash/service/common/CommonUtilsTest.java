/*
 * Checks CommonUtils helpers on their own: date parsing in UTC and in local time, root paths and
 * job script names, XML round trips to disk, and moving a file into a failed subfolder. All files
 * go in a JUnit temporary folder, so each test starts empty.
 */
package com.ca.arcflash.service.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ca.arcflash.service.util.ListenerDaoImpl.ListenersWrapper;
import com.ca.arcflash.webservice.data.listener.FlashListenerInfo;

import java.io.File;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CommonUtilsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void dateStrings() {
		// After clear(), only the fields set here count, with month 0 being January and
		// milliseconds zero. string2Date must return that same UTC instant for both dash and slash
		// separators.
		Calendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		utc.clear();
		utc.set(2020, 0, 31, 13, 5, 9);
		assertEquals(utc.getTime(), CommonUtils.string2Date("2020-01-31 13:05:09"));
		assertEquals(utc.getTime(), CommonUtils.string2Date("2020/01/31 13:05:09"));
		Calendar local = new GregorianCalendar();
		local.clear();
		local.set(2020, 0, 31, 13, 5, 9);
		assertEquals(local.getTime(), CommonUtils.string2DateLocal("2020-01-31 13:05:09"));
		try {
			// A date with no time part is rejected with an IllegalArgumentException whose message
			// names the input.
			CommonUtils.string2Date("2020-01-31");
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(e.getMessage().startsWith("Wrong date time format: 2020-01-31"));
		}
	}

	@Test
	public void pathsAndScriptNames() {
		// UNC paths keep the server and share, drive paths keep the drive with its backslash, and
		// a bare name has no root.
		assertEquals("\\\\srv\\share", CommonUtils.getRootPath("\\\\srv\\share\\dir\\sub"));
		assertEquals("\\\\srv\\share", CommonUtils.getRootPath("\\\\srv\\share"));
		assertEquals("C:\\", CommonUtils.getRootPath("C:\\dir\\sub"));
		assertEquals("", CommonUtils.getRootPath("dir"));
		assertTrue(CommonUtils.isGRTCatalogJobScript("JS_13_100.xml"));
		assertFalse(CommonUtils.isGRTCatalogJobScript("JS_1_100.xml"));
	}

	@Test
	public void serializeThenDeserialize() throws Exception {
		ListenersWrapper wrapper = new ListenersWrapper();
		FlashListenerInfo listener = new FlashListenerInfo();
		listener.setUuid("u1");
		listener.setType(FlashListenerInfo.ListenerType.CPM);
		listener.getInstanceUuids().add("vm1");
		wrapper.getListeners().add(listener);
		// Folder a does not exist yet, so serializedToDisk has to create the missing folders
		// before it writes.
		String file = new File(tmp.getRoot(), "a").getPath() + "\\b\\w.xml";
		CommonUtils.serializedToDisk(wrapper, file);
		ListenersWrapper read = CommonUtils.deSerializedFromDisk(file, ListenersWrapper.class);
		assertEquals(wrapper.getListeners(), read.getListeners());
		assertEquals("[vm1]", read.getListeners().get(0).getInstanceUuids().toString());
	}

	@Test
	public void moveFailedFile() throws Exception {
		File log = new File(tmp.getRoot(), "logs\\x.log");
		log.createNewFile();
		// The folder name failed is inserted before the last backslash part, giving
		// logs\failed\x.log. A bare y.log with no folder part is left where it is.
		CommonUtils.moveFailedFile(log.getPath());
		assertFalse(log.exists());
		assertTrue(new File(tmp.getRoot(), "logs\\failed\\x.log").exists());
		File plain = tmp.newFile("y.log");
		CommonUtils.moveFailedFile("y.log");
		assertTrue(plain.exists());
	}
}
