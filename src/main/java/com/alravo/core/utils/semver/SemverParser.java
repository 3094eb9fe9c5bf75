/*
 * Checks that a version string uses only the allowed characters and splits it into major, minor
 * and patch strings plus dot-separated pre-release and build lists, then returns them as a
 * SemanticVersion. Each part is matched at the front of a shrinking remainder string, in a fixed
 * order: major, minor, patch, pre-release, build. Any text left over, or any failed check, throws
 * IllegalArgumentException.
 */
package com.alravo.core.utils.semver;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class SemverParser {

    // Parses "major[.minor[.patch]][-preRelease][+build]"; missing minor/patch default to "0".
    public static final SemanticVersion parseVersion(String version) {
        // The match only counts if it covers the whole input, so "1.2_3" fails here because of the
        // underscore.
        MatchResult charsMatch = new Regex("^([0-9A-Za-z\\-\\.\\+]+)$").find(version, 0);
        String value = charsMatch != null ? charsMatch.getValue() : null;
        if (value == null || value.length() != version.length()) {
            throw new IllegalArgumentException("Invalid character in version (" + version + ")");
        }

        // Major is the first run of digits anywhere in the string. Text before that run is not
        // kept, and only a '-' directly before it is rejected.
        MatchResult majorMatch = new Regex("[0-9]+").find(version, 0);
        if (majorMatch == null) {
            throw new IllegalArgumentException("No major in version (" + version + ")");
        }
        Character before = StringsKt.getOrNull(version, majorMatch.getRange().getFirst() - 1);
        if (before != null && before.charValue() == '-') {
            throw new IllegalArgumentException("Major cannot be negative .(" + version + ")");
        }
        String rest = version.substring(majorMatch.getRange().getLast() + 1);
        String major = majorMatch.getValue();
        if (major == null) {
            throw new IllegalArgumentException("No major in version (" + version + ")");
        }

        // The lookbehind needs a '.' at the very start of rest, so each find takes only a leading
        // ".N". For example, rest ".2.3-rc" gives minor "2" and leaves ".3-rc".
        Regex numberPart = new Regex("(?<=^\\.)[0-9]+");

        String minor = "0";
        MatchResult minorMatch = numberPart.find(rest, 0);
        if (minorMatch != null) {
            rest = rest.substring(minorMatch.getRange().getLast() + 1);
            minor = minorMatch.getValue();
            if (minor == null) {
                minor = "0";
            }
        }

        String patch = "0";
        MatchResult patchMatch = numberPart.find(rest, 0);
        if (patchMatch != null) {
            rest = rest.substring(patchMatch.getRange().getLast() + 1);
            patch = patchMatch.getValue();
            if (patch == null) {
                patch = "0";
            }
        }

        // Pre-release must start right after a leading '-' and stops at '+'. For example,
        // "-rc.1+b5" gives ["rc", "1"] and leaves "+b5".
        List<String> preRelease = CollectionsKt.emptyList();
        MatchResult preReleaseMatch = new Regex("(?<=^\\-)([0-9A-Za-z\\-\\.]+)").find(rest, 0);
        if (preReleaseMatch != null) {
            rest = rest.substring(preReleaseMatch.getRange().getLast() + 1);
            String preReleaseValue = preReleaseMatch.getValue();
            if (preReleaseValue != null) {
                preRelease = StringsKt.split(preReleaseValue, new String[]{"."}, false, 0);
            }
        }

        List<String> build = CollectionsKt.emptyList();
        MatchResult buildMatch = new Regex("(?<=^\\+)([0-9A-Za-z\\-\\.]+)").find(rest, 0);
        if (buildMatch != null) {
            rest = rest.substring(buildMatch.getRange().getLast() + 1);
            String buildValue = buildMatch.getValue();
            if (buildValue != null) {
                build = StringsKt.split(buildValue, new String[]{"."}, false, 0);
            }
        }

        // Trailing text fails here. For "1.2.", the final "." matches no part and stays in rest.
        if (rest.length() != 0) {
            throw new IllegalArgumentException("Invalid version (" + version + ")");
        }
        return new SemanticVersion(major, minor, patch, preRelease, build);
    }
}
