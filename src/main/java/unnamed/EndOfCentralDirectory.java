/*
 * Holds the fields of a ZIP end-of-central-directory record as a zip4j ZipHeader, with the
 * matching signature set at construction and a getter and setter for each field.
 */
package unnamed;

import net.lingala.zip4j.headers.HeaderSignature;
import net.lingala.zip4j.model.ZipHeader;

public class EndOfCentralDirectory extends ZipHeader {
    public int diskNumber;
    public int startDisk;
    public int entriesOnDisk;
    public int totalEntries;
    /**
     * Stored separately from comment; setComment does not update it, and setCommentLength does not
     * check it against the text.
     */
    public int commentLength;
    /**
     * Held as long so that the record's unsigned 32-bit size and offset values fit without turning
     * negative.
     */
    public long centralDirSize;
    public long centralDirOffset;
    /**
     * Starts empty and is never null, because setComment ignores null.
     */
    public String comment = "";

    public EndOfCentralDirectory() {
        // Marks this header with the end-of-central-directory signature, so every instance carries
        // it from construction.
        setSignature(HeaderSignature.END_OF_CENTRAL_DIRECTORY);
    }

    public String getComment() {
        return comment;
    }

    public int getDiskNumber() {
        return diskNumber;
    }

    public int getStartDisk() {
        return startDisk;
    }

    public long getCentralDirOffset() {
        return centralDirOffset;
    }

    public long getCentralDirSize() {
        return centralDirSize;
    }

    public int getCommentLength() {
        return commentLength;
    }

    public int getTotalEntries() {
        return totalEntries;
    }

    public int getEntriesOnDisk() {
        return entriesOnDisk;
    }

    public void setComment(String comment) {
        // A null argument leaves the current comment in place, so getComment never returns null.
        if (comment != null) {
            this.comment = comment;
        }
    }

    public void setDiskNumber(int diskNumber) {
        this.diskNumber = diskNumber;
    }

    public void setStartDisk(int startDisk) {
        this.startDisk = startDisk;
    }

    public void setCentralDirOffset(long centralDirOffset) {
        this.centralDirOffset = centralDirOffset;
    }

    public void setCentralDirSize(long centralDirSize) {
        this.centralDirSize = centralDirSize;
    }

    public void setCommentLength(int commentLength) {
        this.commentLength = commentLength;
    }

    public void setTotalEntries(int totalEntries) {
        this.totalEntries = totalEntries;
    }

    public void setEntriesOnDisk(int entriesOnDisk) {
        this.entriesOnDisk = entriesOnDisk;
    }
}
