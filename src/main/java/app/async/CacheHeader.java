/*
 * Holds an immutable record of two ints and two longs (version, code, time, size) and moves it to
 * and from a file as 24 big-endian bytes through the Data streams. read and write must keep the
 * same field order, or a stored header comes back with its fields swapped. equals and hashCode
 * cover all four fields, so a header read back from the bytes another one wrote compares equal to
 * it.
 */
package app.async;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class CacheHeader {
    public final int version;
    public final int code;
    public final long time;
    public final long size;

    public CacheHeader(int version, int code, long time, long size) {
        this.version = version;
        this.code = code;
        this.time = time;
        this.size = size;
    }

    /**
     * A file shorter than 24 bytes makes the Data stream throw EOFException, and any bytes after
     * the first 24 are ignored.
     */
    public static CacheHeader read(File file) throws IOException {
        try (DataInputStream dataInputStream = new DataInputStream(new FileInputStream(file))) {
            // Java evaluates arguments left to right, so the four reads take the stream in
            // constructor order.
            return new CacheHeader(dataInputStream.readInt(), dataInputStream.readInt(), dataInputStream.readLong(), dataInputStream.readLong());
        }
    }

    public final void write(File file) throws IOException {
        // Any existing file is removed before the new bytes are written, and the boolean result of
        // the delete is not checked.
        file.delete();
        try (DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(file))) {
            dataOutputStream.writeInt(this.version);
            dataOutputStream.writeInt(this.code);
            dataOutputStream.writeLong(this.time);
            dataOutputStream.writeLong(this.size);
        }
    }

    public final boolean equals(Object obj) {
        boolean equal = false;
        if (this == obj) {
            return true;
        }
        if (obj != null && (obj instanceof CacheHeader)) {
            CacheHeader cacheHeader = (CacheHeader) obj;
            if (this.code == cacheHeader.code && this.time == cacheHeader.time && this.version == cacheHeader.version && this.size == cacheHeader.size) {
                equal = true;
            }
        }
        return equal;
    }

    public final int hashCode() {
        return Objects.hash(Integer.valueOf(this.code), Long.valueOf(this.time), Integer.valueOf(this.version), Long.valueOf(this.size));
    }
}
