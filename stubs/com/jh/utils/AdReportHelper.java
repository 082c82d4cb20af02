/* Stand-in for the mediation host's ad report helper: it logs what it is handed. */
package com.jh.utils;

public class AdReportHelper {
    private static final AdReportHelper instance = new AdReportHelper();

    public static AdReportHelper getInstance() {
        return instance;
    }

    public void reportAdSuccess() {
        LogUtil.LogE("AdReportHelper reportAdSuccess");
    }

    public void reportErrorMsg(ErrorMsg errorMsg) {
        LogUtil.LogE("AdReportHelper reportErrorMsg " + errorMsg.code + " " + errorMsg.message);
    }

    public static class ErrorMsg {
        final int code;
        final String message;

        public ErrorMsg(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }
}
