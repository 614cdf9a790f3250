/*
 * Turns native activity log records into web service log objects: each record's message loses its
 * trailing marked part, its numeric level is folded into one of three types, and its time string
 * becomes a date plus that date's server time zone offset.
 */
package com.ca.arcflash.service.util;

import com.ca.arcflash.service.common.CommonUtils;
import com.ca.arcflash.service.jni.model.JActivityLog;
import com.ca.arcflash.webservice.data.activitylog.ActivityLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * this class will convert "com.ca.arcflash.service.jni.model.JActivityLog" to "com.ca.arcflash.webservice.data.activitylog.ActivityLog"
 */
public class ActivityLogConverter
{
    /**
     * Marker that both ends and opens the trailing part cut off by trimLogSpecialSuffix.
     */
    private static final String SPECIAL_SUFFIX = "$$$";

    /**
     * will convert "com.ca.arcflash.service.jni.model.JActivityLog" to "com.ca.arcflash.webservice.data.activitylog.ActivityLog"
     */
    public ActivityLog[] convert(JActivityLog[] sources)
    {
        List<ActivityLog> result = new ArrayList<ActivityLog>();

        // Records are converted one by one, in order, so the output has the same length and order
        // as the input; a null array throws NullPointerException here.
        for(JActivityLog source : sources)
        {
            result.add(convert(source));
        }

        return result.toArray(new ActivityLog[0]);
    }

    public ActivityLog convert(JActivityLog source)
    {
        ActivityLog result = new ActivityLog();

        String message = source.getMessage(); 

        result.setMessage(trimLogSpecialSuffix(message));

        // each log type has a plain level and a job level
        if(source.getLevel() == 0L 
           || source.getLevel() == 3L)
        {
            // Levels 0 and 3 give type 0, 1 and 4 give type 1, 2 and 5 give type 2; any other
            // level, such as 6, gives -1.
            result.setType(0);
        }
        else if(source.getLevel() == 1L
                || source.getLevel() == 4L)
        {
            result.setType(1);
        }
        else if(source.getLevel() == 2L
                || source.getLevel() == 5L)
        {
            result.setType(2);
        }
        else
            result.setType(-1);


        Date time = CommonUtils.string2Date(source.getTime());
        result.setTime(time);
        // The offset is looked up for the log's own parsed time rather than the current time.
        result.setTimeZoneOffset(CommonUtils.getServerTimeZoneOffsetByDate(time));
        

        result.setJobID(source.getJobID());

        result.setD2dName(source.getD2dName());

        return result;
    }

    /**
     * Removes a trailing special part enclosed in $$$ from a log message
     */
    public static String trimLogSpecialSuffix(String message)
    {   
        // For "Disk full$$$code$$$" the trailing marker goes first, leaving "Disk full$$$code",
        // then everything from the last marker is cut, giving "Disk full"; "abc$$$" with no
        // earlier marker becomes "abc"; null or unmarked text is returned unchanged.
        if(message != null && message.endsWith(SPECIAL_SUFFIX))
        {   
            message = message.substring(0, message.length() - SPECIAL_SUFFIX.length());

            int index = message.lastIndexOf(SPECIAL_SUFFIX);
            if(index != -1)
            {   
                message = message.substring(0, index);
            }   
        }   

        return message;
    }   
}
