/*
 * Pairs a response id with its list of ad items.
 */
package com.dravavo.net.lib;

import com.dravavo.entity.DravaVoItemBean;

import java.util.List;

/**
 * An ad response: its id and the ad items it carries.
 */
public class AlxResponseBean {
    public String id;
    public List<DravaVoItemBean> ads;

    public AlxResponseBean() {
    }
}
