/*
 * Holds a single version string, read through getVersion.
 */
package com.bellerel.cyduse.admin.Models;

public class Version {
    String version;

    public String getVersion() {
        return version;
    }
}
