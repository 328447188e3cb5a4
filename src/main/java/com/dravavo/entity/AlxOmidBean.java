/*
 * Holds the vendor key, verification script URL and parameters for one measurement session.
 */
package com.dravavo.entity;

/**
 * Measurement values of an ad; empty ones fall back to OmidSessionFactory's defaults.
 */
public class AlxOmidBean {
    public String vendorKey;
    public String verificationParameters;
    public String verificationScriptUrl;

    public AlxOmidBean() {
    }
}
