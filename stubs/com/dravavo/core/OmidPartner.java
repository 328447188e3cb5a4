// Stand-in for the ad-measurement SDK's partner (name and version); holds what it is given.
package com.dravavo.core;

public final class OmidPartner {
    final String name;
    final String version;

    private OmidPartner(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static OmidPartner create(String name, String version) {
        return new OmidPartner(name, version);
    }
}
