/*
 * A mutable holder for one boolean that starts false and is set and read through accessors.
 */
package com.dravavo.core;

public class BooleanFlag {
    private boolean flag = false;

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return this.flag;
    }
}
