/*
 * Stores listener entries in an XML file under the install path's Configuration folder, which is
 * found through the Windows registry. Every public operation rereads the whole file, changes the
 * list in memory and writes it back, with both UUID fields of each entry encrypted on disk and
 * decrypted after a read. The three public operations are synchronized on the instance, so one
 * object never interleaves two of these read-modify-write cycles. Failures are logged and end as
 * an empty list or a false result instead of an exception.
 */
package com.ca.arcflash.service.util;

import com.ca.arcflash.common.WindowsRegistry;
import com.ca.arcflash.listener.manager.IListenerDao;
import com.ca.arcflash.service.common.CommonService;
import com.ca.arcflash.service.jni.ICommonNative;
import com.ca.arcflash.webservice.data.listener.FlashListenerInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXB;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.log4j.Logger;

public class ListenerDaoImpl implements IListenerDao
{
    private static Logger logger = Logger.getLogger(ListenerDaoImpl.class);

    /**
     * Only the file name; getListenersFilePath joins it to the install path on each call.
     */
    private String listenersXml = null;

    /**
     * Used to decrypt each listener's UUID and instance UUIDs after reading, and to encrypt them
     * before writing.
     */
    private ICommonNative secure;

    /**
     * JAXB binding for the file: a Listeners root element with one Listener element per entry.
     */
    @XmlRootElement(name = "Listeners")
    public static class ListenersWrapper
    {
        private List<FlashListenerInfo> listeners = new ArrayList<FlashListenerInfo>();

        @XmlElement(name = "Listener")
        public List<FlashListenerInfo> getListeners()
        {
            return listeners;
        }

        public void setListeners(List<FlashListenerInfo> listeners)
        {
            this.listeners = listeners;
        }

    }

    public interface ISecure
    {
        String encrypt(String content);

        String decrypt(String content);
    }

    public ListenerDaoImpl(String xmlName, ICommonNative fn)
    {
        this.listenersXml = xmlName;
        this.secure = fn;
    }

    @Override
    public synchronized List<FlashListenerInfo> getListeners()
    {
        ListenersWrapper listenersWrapper = getListenersWrapperFromFile();
        // A failed read also gives an empty list, so callers cannot tell a failure from having no
        // listeners.
        return listenersWrapper == null ? new ArrayList<FlashListenerInfo>() : listenersWrapper.getListeners();
    }

    /**
     * A missing file yields an empty wrapper; an unreadable file or any decrypt failure yields
     * null, so the file is never rewritten from a partial read.
     */
    private ListenersWrapper getListenersWrapperFromFile()
    {
        try
        {
            String listenersFilePath = getListenersFilePath();
            File listenersFile = new File(listenersFilePath);
            if(listenersFile.exists() == false)
            {
                return new ListenersWrapper();
            }
            else
            {
                ListenersWrapper listenersWrapper = JAXB.unmarshal(listenersFile, ListenersWrapper.class);
                if(listenersWrapper.getListeners() != null)
                {
                    for(FlashListenerInfo listener : listenersWrapper.getListeners())
                    {
                        // Decryption is done in place, and the instance UUIDs are replaced by
                        // index so the same list holds the plain values.
                        String uuid = secure.decrypt(listener.getUuid());
                        listener.setUuid(uuid);
                        for(int index = 0; index < listener.getInstanceUuids().size(); index++)
                        {
                            String instanceUuid = secure.decrypt(listener.getInstanceUuids().get(index));
                            listener.getInstanceUuids().set(index, instanceUuid);
                        }
                    }
                }

                return listenersWrapper;
            }

        }
        catch(Exception e)
        {
            logger.error("Unmarshal listeners failed, error message = " + e.getMessage());

            return null;
        }
    }

    /**
     * The registry is read on every call; a missing trailing backslash is added, so an install
     * path of "D:\App" gives "D:\App\Configuration\" plus the file name.
     */
    private String getListenersFilePath() throws Exception
    {
        WindowsRegistry reg = new WindowsRegistry();
        int key = reg.openKey(CommonService.REGISTRY_INSTALLPATH);
        String installPath = reg.getValue(key, "Path");
        reg.closeKey(key);

        if(!installPath.endsWith("\\"))
        {
            installPath += "\\";
        }
        return installPath + "Configuration\\" + listenersXml;
    }

    @Override
    public synchronized boolean addListener(FlashListenerInfo listener)
    {
        ListenersWrapper listenersWrapper = getListenersWrapperFromFile();

        // Duplicates are found with contains, so equality follows FlashListenerInfo's equals,
        // checked against entries already decrypted; a failed read also gives false.
        if(listenersWrapper == null || listenersWrapper.getListeners().contains(listener))
        {
            return false;
        }
        else
        {
            // A clone is stored rather than the caller's object, because marshal overwrites each
            // stored entry's UUIDs with encrypted values.
            listenersWrapper.getListeners().add(listener.clone());

            return marshal(listenersWrapper);
        }
    }

    private boolean marshal(ListenersWrapper listenersWrapper)
    {
        try
        {
            // Entries are encrypted in place, so the wrapper holds ciphertext afterward; it is not
            // reused, since every operation rereads the file.
            for(FlashListenerInfo listener : listenersWrapper.getListeners())
            {
                String uuid = secure.encrypt(listener.getUuid());
                listener.setUuid(uuid);
                for(int index = 0; index < listener.getInstanceUuids().size(); index++)
                {
                    String instanceUuid = secure.encrypt(listener.getInstanceUuids().get(index));
                    listener.getInstanceUuids().set(index, instanceUuid);
                }
            }

            String listenersFilePath = getListenersFilePath();

            // The whole file is rewritten from the current list; any failure, including in the
            // registry lookup or encryption, returns false.
            JAXB.marshal(listenersWrapper, new File(listenersFilePath));

            return true;
        }
        catch(Exception e)
        {
            logger.error("Marshal listeners failed, error message = " + e.getMessage());

            return false;
        }
    }

    public synchronized boolean removeListener(FlashListenerInfo listener)
    {
        ListenersWrapper listenersWrapper = getListenersWrapperFromFile();

        // Removal needs an equal entry; the file is rewritten only if one was found, and a failed
        // write gives false.
        boolean result = listenersWrapper != null && listenersWrapper.getListeners().remove(listener);
        if(result)
            result = marshal(listenersWrapper);

        return result;

    }

}
