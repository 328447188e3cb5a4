package com.dravavo.base;

public enum AlxLogLevel {
    ERROR, MARK
}
