package com.ca.arcflash.service.util;

import static org.junit.Assert.*;

import com.ca.arcflash.StandIns;
import com.ca.arcflash.service.jni.CommonNativeInstance;
import com.ca.arcflash.service.jni.ICommonNative;
import com.ca.arcflash.webservice.data.listener.FlashListenerInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.xml.bind.JAXB;

import org.junit.Rule;
import org.junit.Test;

public class ListenerDaoImplTest {
	@Rule
	public StandIns standIns = new StandIns();

	private static FlashListenerInfo listener(String uuid, String... vms) {
		FlashListenerInfo l = new FlashListenerInfo();
		l.setUuid(uuid);
		l.setType(FlashListenerInfo.ListenerType.CPM);
		l.setUrl("http://" + uuid);
		l.getInstanceUuids().addAll(Arrays.asList(vms));
		return l;
	}

	@Test
	public void keepsListenersEncryptedOnDisk() throws Exception {
		ICommonNative inative = CommonNativeInstance.getICommonNative();
		ListenerDaoImpl dao = new ListenerDaoImpl("listeners.xml", inative);
		// a has one instance uuid and b has none, so both a filled instance list and an empty one
		// go through the file.
		FlashListenerInfo a = listener("a", "vm1"), b = listener("b");
		assertTrue(dao.addListener(a));
		assertTrue(dao.addListener(b));
		assertFalse(dao.addListener(listener("a")));
		// The caller's object keeps its plain uuid and instance list after being added.
		assertEquals("a", a.getUuid());
		assertEquals(List.of("vm1"), a.getInstanceUuids());

		List<FlashListenerInfo> read = dao.getListeners();
		assertEquals(Arrays.asList(a, b), read);
		assertEquals(List.of("vm1"), read.get(0).getInstanceUuids());
		assertEquals("http://a", read.get(0).getUrl());

		File[] files = standIns.installPath.listFiles();
		assertEquals(1, files.length);
		// getName keeps the backslash, so the DAO's Windows-style path is expected to form one
		// file name directly in installPath.
		assertTrue(files[0].getName(), files[0].getName().endsWith("Configuration\\listeners.xml"));
		FlashListenerInfo stored = JAXB.unmarshal(files[0], ListenerDaoImpl.ListenersWrapper.class).getListeners().get(0);
		assertNotEquals("a", stored.getUuid());
		assertEquals("a", inative.decrypt(stored.getUuid()));
		assertEquals("vm1", inative.decrypt(stored.getInstanceUuids().get(0)));

		assertTrue(dao.removeListener(b));
		assertFalse(dao.removeListener(b));
		assertEquals(Arrays.asList(a), dao.getListeners());

		// With an unclosed document, reads come back empty and both writes fail without
		// overwriting the file.
		Files.write(files[0].toPath(), "<Listeners><Listener>".getBytes(StandardCharsets.UTF_8));
		assertTrue(dao.getListeners().isEmpty());
		assertFalse(dao.addListener(b));
		assertFalse(dao.removeListener(a));
		assertEquals("<Listeners><Listener>", new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8));
	}
}
