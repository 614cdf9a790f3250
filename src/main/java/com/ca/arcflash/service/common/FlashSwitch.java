/*
 * Reads configuration switches through the native common interface, from INI files or from the
 * registry, and compares them with expected values. Integer switches compare exactly and string
 * switches ignore case. One registry string reader keeps results in a process-wide MemoryCache
 * keyed by value name and subkey, so later calls can skip the native read.
 */
package com.ca.arcflash.service.common;

import com.ca.arcflash.service.jni.CommonNativeInstance;
import com.ca.arcflash.service.jni.ICommonNative;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FlashSwitch {
    
    public static class MemoryCache {
        /**
         * Keys are lists compared by content, so a fresh list with the same elements finds the
         * entry; a stored key list must not be changed afterwards, since its hash comes from its
         * elements.
         */
        private Map<ArrayList<?>, Object> mCacheMap = new HashMap<ArrayList<?>, Object>();
        
        public synchronized void SetCacheVal( ArrayList<?> key, Object value) {
            mCacheMap.put(key, value);
        }
        
        public synchronized Object  GetCacheVal( ArrayList<?> key) {
            return mCacheMap.get(key);
        }
    }
    
    private static MemoryCache mMemoryCache = new MemoryCache();

    public static boolean isSwitchEnableFromFile(String appName, String keyName, int expectedValue) {
        // 0 and an empty string are the defaults passed in these checks, so an expected value
        // equal to the default also matches whenever the native call returns it.
        int value = getSwitchIntFromFile(appName, keyName, 0, null);
        return (value == expectedValue);
    }

    public static boolean isSwitchEnableFromFile(String appName, String keyName, String expectedValue) {
        String value = getSwitchStringFromFile(appName, keyName, "", null);
        return (value.equalsIgnoreCase(expectedValue));
    }

    public static boolean isSwitchEnableFromReg(String valueName, String subKey, int expectedValue) {
        int value = getSwitchIntFromReg(valueName, 0, subKey);
        return (value == expectedValue);
    }

    public static boolean isSiwtchEnableFromReg(String valueName, String subKey,
            String expectedValue) {
        String value = getSwitchStringFromReg(valueName, "", subKey);
        return (value.equalsIgnoreCase(expectedValue));
    }
    
    //cache the key and value pairs, open this interface when you know the key and value pairs can stay in memory until quit current process
    public static boolean isSiwtchEnableFromReg_Cache(String valueName, String subKey,
            String expectedValue, boolean bForceRead) {
        
        // The key is [valueName, subKey]; subKey may be null, which ArrayList allows as an
        // element.
        ArrayList<String> key = new ArrayList<String>();
        key.add(valueName);
        key.add(subKey);
        
        // bForceRead skips only the lookup; the fresh value is still stored, replacing the cached
        // one. Lookup and store are separate locked calls, so concurrent misses may each read the
        // registry, and the last store wins.
        if (!bForceRead) {
            Object cacheValue = mMemoryCache.GetCacheVal(key);
            if (null != cacheValue && cacheValue instanceof String) {
                return (((String) cacheValue).equalsIgnoreCase(expectedValue));
            }
        } 
        String value = getSwitchStringFromReg(valueName, "", subKey);
        mMemoryCache.SetCacheVal(key, value);
        
        return (value.equalsIgnoreCase(expectedValue));
    }

    public static int getSwitchIntFromFile(String appName, String keyName, int defaultValue,
            String fullPathOfIniFile) {
        ICommonNative commonNative = CommonNativeInstance.getICommonNative();
        return commonNative.getSwitchIntFromFile(appName, keyName, defaultValue, fullPathOfIniFile);
    }

    public static int getSwitchIntFromReg(String valueName, int defaultValue, String subKey) {
        ICommonNative commonNative = CommonNativeInstance.getICommonNative();
        return commonNative.getSwitchIntFromReg(valueName, defaultValue, subKey);
    }

    public static String getSwitchStringFromFile(String appName, String keyName,
            String defaultValue, String fullPathOfIniFile) {
        ICommonNative commonNative = CommonNativeInstance.getICommonNative();
        return commonNative.getSwitchStringFromFile(appName, keyName, defaultValue,
                fullPathOfIniFile);
    }

    public static String getSwitchStringFromReg(String valueName, String defaultValue, String subKey) {
        ICommonNative commonNative = CommonNativeInstance.getICommonNative();
        return commonNative.getSwitchStringFromReg(valueName, defaultValue, subKey);
    }

}
