/*
 * Value pair of width and height, compared field by field, hashed and printed.
 */
package app.player;

public final class VideoMetadata {
    public final int height;
    public final int width;

    /**
     * Arguments come width first, although the fields are declared height first.
     */
    public VideoMetadata(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoMetadata)) {
            return false;
        }
        VideoMetadata videoMetadata = (VideoMetadata) other;
        if (this.width != videoMetadata.width) {
            return false;
        }
        return this.height == videoMetadata.height;
    }

    @Override
    public final int hashCode() {
        // For example, 1920 by 1080 hashes to 1920 * 31 + 1080 = 60600.
        return (this.width * 31) + this.height;
    }

    @Override
    public final String toString() {
        return "VideoMetadata(width=" + this.width + ", height=" + this.height + ")";
    }
}
