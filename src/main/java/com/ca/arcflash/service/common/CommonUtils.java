/*
 * Static helpers used across the service: they parse date-time strings in UTC or local time, check
 * a registry flag that marks an RPS server, and split the root part off Windows paths. Others read
 * a job type from a job script name, save and load objects as JAXB XML, and move a file into a
 * failed subfolder beside it.
 */
package com.ca.arcflash.service.common;

import com.ca.arcflash.common.StringUtil;
import com.ca.arcflash.common.WindowsRegistry;
import com.ca.arcflash.service.BaseService;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.TimeZone;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import org.apache.log4j.Logger;

public class CommonUtils {

	private static final Logger logger = Logger.getLogger(CommonUtils.class);

	public static Date string2DateLocal(String source) {	
		Calendar cal = new GregorianCalendar();
		return string2Date(cal, source);
	}
	public static Date string2Date(String source) {	
		TimeZone timeZone = TimeZone.getTimeZone("UTC");
		Calendar cal = Calendar.getInstance(timeZone);
		return string2Date(cal, source);
	}
	
	/**
	 * Expects six numbers in order (year, month, day, hour, minute, second), split on slash, dash,
	 * colon or space; the 1-based month is converted to Calendar's 0-based one. Fewer than six
	 * tokens or a non-number raises IllegalArgumentException, while a string with no tokens
	 * returns the calendar's current time unchanged.
	 */
	private static Date string2Date(Calendar cal, String source) {	
		StringTokenizer token = new StringTokenizer(source, "/-: ");
		if(token != null && token.hasMoreTokens() ) {
			try {
				int year = Integer.parseInt(token.nextToken());
				int month = Integer.parseInt(token.nextToken())-1;
				int date = Integer.parseInt(token.nextToken());
				int hourOfDay = Integer.parseInt(token.nextToken());
				int minute = Integer.parseInt(token.nextToken());
				int second = Integer.parseInt(token.nextToken());			
				cal.set(year,month,date,hourOfDay,minute,second);
				cal.set(Calendar.MILLISECOND, 0);
			}catch(Exception e){
				logger.error(e.getMessage(),e);
				throw new IllegalArgumentException("Wrong date time format: "+source+", "+e.getMessage());
			}
		}
		return cal.getTime();
	}
	
	public static boolean isRPSServer(){	
		WindowsRegistry registry = new WindowsRegistry();
        int handle = 0;
        try {
            // Any positive integer in RPSServerFlag means an RPS server; a missing, empty or
            // non-numeric value, or any registry error, gives false.
            handle = registry.openKey(BaseService.getNativeFacade().getRegRootPathByProduct());
            String rpsFlag = registry.getValue(handle, "RPSServerFlag");
            if (!StringUtil.isEmptyOrNull(rpsFlag)) {
                return (Integer.parseInt(rpsFlag) > 0);
            }
        } catch (Exception e) {
            logger.error("Failed to check RPS server");
        } finally {
    			if(handle != 0){
    				try{
    					registry.closeKey(handle);
    				}catch(Exception e){}
    			}
		}
		return false;
	}

	public static long getServerTimeZoneOffsetByDate(Date date) {
		if (date == null)
			return 0;
		TimeZone tz = Calendar.getInstance().getTimeZone();
		// Offset in milliseconds of the default time zone at that instant, including daylight
		// saving.
		return tz.getOffset(date.getTime());

	}

	public static String getRootPath(String fullPath) {
		String rootPath = fullPath;
		int loc = -1;
		// For \\srv\share\dir the loop finds the backslashes after srv and after share and returns
		// \\srv\share; \\srv\share alone has no second one and comes back whole.
		if (fullPath.startsWith("\\\\")) {
			// unc path
			boolean bFind = true;
			int index = 2;
			for (int i = 0; i < 2; i++) {
				loc = fullPath.indexOf("\\", index);
				if (loc < 0) {
					bFind = false;
					break;
				}
				index = loc + 1;
			}

			if (bFind) {
				rootPath = fullPath.substring(0, loc);
			}

			return rootPath;
		}

		// A local path keeps everything through its first backslash, so C:\dir\f gives C:\; with
		// no backslash, loc is -1 and the result is empty.
		loc = fullPath.indexOf("\\", 0);
		rootPath = fullPath.substring(0, loc + 1);

		return rootPath;
	}
	
	public static boolean isGRTCatalogJobScript(String jobScriptName){
		// The name must hold a number between its first two underscores, as in x_13_y; with fewer
		// underscores or a non-number there, substring or parseInt throws.
		int firstIndex = jobScriptName.indexOf('_');
		int secondIndex = jobScriptName.indexOf('_', firstIndex + 1);
		Integer jobType = Integer.parseInt(jobScriptName.substring(firstIndex + 1, secondIndex));
		// 13 is the Exchange GRT catalog job type
		if(jobType == 13){
			return true;
		}
		else{
			return false;
		}
	}
	
	public static void serializedToDisk(Object o, String fileName) throws JAXBException, ClassNotFoundException, FileNotFoundException {
		// Creates the parent folder, found by the last backslash, before JAXB writes the file; the
		// context is built from the object's runtime class.
		int nIndex = fileName.lastIndexOf("\\");
		if(nIndex != -1)
		{
			String dir = fileName.substring(0, nIndex);
			File d = new File(dir);
			if(!d.exists())
				d.mkdirs();
		}
		JAXBContext jaxbContext = JAXBContext.newInstance(o.getClass());
		File f = new File(fileName);
		Marshaller marshaller = jaxbContext.createMarshaller();
		marshaller.marshal(o, f);
	}
	
	@SuppressWarnings("unchecked")
	public static <T> T  deSerializedFromDisk(String fileName, Class<T> c) throws FileNotFoundException, JAXBException {
		File f = new File (fileName);
		if (!f.exists())
			throw new FileNotFoundException(fileName + "not found");
		JAXBContext jaxbContext = JAXBContext.newInstance(c);
		Unmarshaller unMarshaller = jaxbContext.createUnmarshaller();
		return (T) unMarshaller.unmarshal(f);
	}

static	String FAILED_SUB_FIX = "\\failed\\";
	public static void moveFailedFile(String orgPath) {
		int lastIndex = orgPath.lastIndexOf("\\");
		if(lastIndex == -1)
			return;
		// FAILED_SUB_FIX supplies the separators, so dir\x becomes dir\failed\x; a path without a
		// backslash is left alone.
		String dest = orgPath.substring(0, lastIndex) + FAILED_SUB_FIX;
		String name = orgPath.substring(lastIndex + 1, orgPath.length());

		File destFolder = new File(dest);
		if( !destFolder.exists() ) {
			destFolder.mkdirs();
		}
		File source = new File(orgPath);
		logger.debug("Move failed file from : " + orgPath + " to : " + dest + name );
		source.renameTo(new File(dest + name));
	}
}
