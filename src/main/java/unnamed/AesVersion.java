package unnamed;

/**
 * For AES encryption version selection
 */
public enum AesVersion {
    ONE(1),
    TWO(2);

    private int versionNumber;

    AesVersion(int versionNumber) {
        this.versionNumber = versionNumber;
    }

    /**
     * Returns corresponding AesVersion by version number
     * @param versionNumber version number
     * @return AesVersion enum
     */
    public static AesVersion getFromVersionNumber(int versionNumber) {
        for (AesVersion aes : AesVersion.values()) {
            if (aes.getVersionNumber() == versionNumber) {
                return aes;
            }
        }
        throw new IllegalArgumentException("Unsupported Aes version");
    }

    /**
     * Returns corresponding version number by AesVersion
     * @return version number
     */
    public int getVersionNumber() {
        return versionNumber;
    }
}
