// Stands in for the native BitTorrent engine's constants (libDLBT): its download states.
package cn.tordarel;

public final class DLBT {
    private DLBT() {
    }

    /**
     * The states of a torrent download, numbered as the engine reports them.
     */
    public enum DLBT_DOWNLOAD_STATE {
        BTDS_QUEUED(0),
        BTDS_CHECKING_FILES(1),
        BTDS_DOWNLOADING_METADATA(2),
        BTDS_DOWNLOADING(3),
        BTDS_FINISHED(4),
        BTDS_SEEDING(5),
        BTDS_ALLOCATING(6),
        BTDS_CHECKING_RESUME_DATA(7),
        BTDS_PAUSED(8),
        BTDS_ERROR(9);

        private final int value;

        DLBT_DOWNLOAD_STATE(int value) {
            this.value = value;
        }

        public int intValue() {
            return value;
        }
    }
}
