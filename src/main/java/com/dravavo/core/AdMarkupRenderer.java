package com.dravavo.core;

import android.text.TextUtils;

import java.util.Locale;

/**
 * Turns ad markup into a page a WebView can load.
 */
public class AdMarkupRenderer {

    /**
     * Null or blank markup gives null; a whole document is returned as is, and a fragment is put
     * in a minimal page.
     */
    public static String render(String adm, BaseModel data) {
        if (adm == null || TextUtils.isEmpty(adm.trim())) {
            return null;
        }
        if (adm.toLowerCase(Locale.ROOT).contains("<html")) {
            return adm;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "</head><body style=\"margin:0;padding:0\">" + adm + "</body></html>";
    }
}
