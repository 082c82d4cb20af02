/* Stand-in for the report server's client: it logs what it is handed. */
package com.google.ads;

import com.jh.utils.LogUtil;

import java.util.Arrays;

public class ReportManager {
    private static final ReportManager instance = new ReportManager();

    public static ReportManager getInstance() {
        return instance;
    }

    public void reportEvent(String event, Object... values) {
        LogUtil.LogE("ReportManager " + event + " " + Arrays.toString(values));
    }

    public void putPriceValues(int type, String price) {
        LogUtil.LogE("ReportManager putPriceValues " + type + " " + price);
    }
}
