package com.dravavo.core;

/**
 * Switches measurement logging on; off by default.
 */
public class OmidConfig {
    public static boolean enabled = false;
}
