/*
 * Holds the parts as strings but compares them as numbers, so 1.10.0 sorts after 1.2.0. Build
 * metadata and the contents of a pre-release never affect the order.
 */
package com.alravo.core.utils.semver;

import java.util.List;

/**
 * A semantic version; versions compare by major, minor and patch, and a version with a
 * pre-release part comes before the same version without one.
 */
public final class SemanticVersion implements Comparable<SemanticVersion> {
    public final String major;
    public final String minor;
    public final String patch;
    public final List<String> preRelease;
    public final List<String> build;

    public SemanticVersion(String major, String minor, String patch, List<String> preRelease, List<String> build) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.preRelease = preRelease;
        this.build = build;
    }

    @Override
    public int compareTo(SemanticVersion other) {
        // Each part must be a decimal number that fits a long, or parseLong throws
        // NumberFormatException.
        int result = Long.compare(Long.parseLong(major), Long.parseLong(other.major));
        if (result == 0) {
            result = Long.compare(Long.parseLong(minor), Long.parseLong(other.minor));
        }
        if (result == 0) {
            result = Long.compare(Long.parseLong(patch), Long.parseLong(other.patch));
        }
        // Only whether a pre-release exists matters: 1.0.0-rc.1 sorts before 1.0.0, while
        // 1.0.0-alpha and 1.0.0-beta compare equal.
        if (result == 0 && preRelease.isEmpty() != other.preRelease.isEmpty()) {
            result = preRelease.isEmpty() ? 1 : -1;
        }
        return result;
    }

    @Override
    public String toString() {
        // Major 1, minor 2, patch 3, pre-release [rc, 1] and build [b7] give 1.2.3-rc.1+b7; both
        // lists must be non-null.
        String text = major + "." + minor + "." + patch;
        if (!preRelease.isEmpty()) {
            text += "-" + String.join(".", preRelease);
        }
        if (!build.isEmpty()) {
            text += "+" + String.join(".", build);
        }
        return text;
    }
}
