/*
 * Holds registry locations and value names used as switch keys, grouped by module; the roots come
 * from CommonRegistryKey when the class is initialized.
 */
package com.ca.arcflash.service.common;

import com.ca.arcflash.common.CommonRegistryKey;

public class FlashSwitchDefine {

    /**
     * These roots are fixed at class initialization, so a registry root that changes later is not
     * seen here.
     */
    public static final String RPS_REG_ROOT = CommonRegistryKey.getRPSRegistryRoot();
    public static final String D2D_REG_ROOT = CommonRegistryKey.getD2DRegistryRoot();
    public static final String VSB_REG_ROOT = CommonRegistryKey.getVSBRegistryRoot();

    public static class RPSJumpStartModule
    {
        /**
         * Each nested class pairs a key path with the names of values read under it, for use with
         * the FlashSwitch registry readers.
         */
        public static final String SWT_RPS_JUMP_START_MODULE = RPS_REG_ROOT
                + "\\RPS JumpStart";
        public static final String SWT_RPS_JUMP_START_MODULE_CONCURRENCY_COUNT = "JumpStartConCurrencyCount";
    }

    public static class RPSMergeModule 
    {
        public static final String SWT_RPS_MERGE_MODULE = RPS_REG_ROOT
                + "\\RPSMerge";
        public static final String SWT_RPS_MERGE_MODULE_PAUSE_TIMEOUT = "ASBULockTimeOut";
    }

    public static class EMailHelperModule {
        public static final String SWT_EMAIL_HELPER_MODULE = D2D_REG_ROOT
                + "\\Email";
        public static final String SWT_EMAIL_HELPER_MODULE_DISABLE_TIMEOUT = "DisableTimeOut";
        public static final String SWT_EMAIL_HELPER_MODULE_CON_TIMEOUT_MS = "ConnTimeOutMS";
        public static final String SWT_EMAIL_HELPER_MODULE_TIMEOUT_MS = "TimeoutMS";
        public static final String SWT_EMAIL_HELPER_MODULE_WRITE_TIMEOUT_MS = "WriteTimeoutMS";
    }

    /**
     * Only value names here; the key path is left to the caller.
     */
    public static class VSBModule {
        public static final String SWT_VSB_VDDK_ENFORCE_NBD_FLAG = "VDDKEnforceNBD";
        public static final String SWT_VSB_HATRANS_SERVER_PORT = "HATransPort";
        public static final String SWT_VSB_STATUS_SYNC_INTERVAL = "VSBStatusSyncInterval";
        public static final String SWT_VSB_THREAD_COUNT = "VSBThreadCount";
    }

    public static class USEGetRecoveryPointModule {
        /**
         * The flag is read directly under the D2D root, with no module subkey.
         */
        public static final String SWT_USEGETRECOVERYPOINT_PATH = D2D_REG_ROOT;
        public static final String SWT_USEGETRECOVERYPOINT_FLAG = "UseGetRecoveryPoint";
    }
}
