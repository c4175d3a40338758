/*
 * Recognises and extracts one still-image format chosen by formatIndex: 1 sets up an image/avif
 * ImageFormat, 2 sets up image/heif, and any other index sets up image/webp. sniff checks the
 * file's leading bytes for that format's signature using a four-byte scratch buffer. init, seek
 * and read pass everything to the ImageFormat whichever index is set. The extractor reports no
 * stream types and unwraps to itself.
 */
package app.image.extractor;

import app.extractor.DefaultExtractorInput;
import app.extractor.Extractor;
import app.extractor.ExtractorInput;
import app.extractor.ExtractorOutput;
import app.extractor.ImageFormat;
import app.extractor.PositionHolder;
import app.media.EmptyTimeline;
import app.media.ImmutableItemList;
import app.media.MediaItemProperties;
import app.util.ParsableByteArray;

import java.util.List;

public final class ImageFormatExtractor implements Extractor {
  public final int formatIndex;
  public final ParsableByteArray scratchBuffer;
  public final ImageFormat format;

  public ImageFormatExtractor(int formatIndex) {
    this.formatIndex = formatIndex;
    // Every index gets the same four-byte scratch buffer. Only the MIME type passed to ImageFormat
    // differs, with -1 for both other arguments.
    switch (formatIndex) {
      case 1:
        this.scratchBuffer = new ParsableByteArray(4);
        this.format = new ImageFormat(-1, -1, "image/avif");
        return;
      case 2:
        this.scratchBuffer = new ParsableByteArray(4);
        this.format = new ImageFormat(-1, -1, "image/heif");
        return;
      default:
        this.scratchBuffer = new ParsableByteArray(4);
        this.format = new ImageFormat(-1, -1, "image/webp");
        return;
    }
  }

  private final void releaseState() {}

  private final void clearState() {}

  private final void resetInternal() {}

  @Override
  public final void finish() {
    int state = this.formatIndex;
  }

  @Override
  public final Extractor unwrap() {
    int state = this.formatIndex;
    return this;
  }

  @Override
  public final void init(ExtractorOutput extractorOutput) {
    // The three branches are identical, so the format object alone decides how output is set up
    // here, in seek and in read.
    switch (this.formatIndex) {
      case 0:
        this.format.init(extractorOutput);
        return;
      case 1:
        this.format.init(extractorOutput);
        return;
      default:
        this.format.init(extractorOutput);
        return;
    }
  }

  @Override
  public final void seek(long position, long timeUs) {
    switch (this.formatIndex) {
      case 0:
        this.format.seek(position, timeUs);
        return;
      case 1:
        this.format.seek(position, timeUs);
        return;
      default:
        this.format.seek(position, timeUs);
        return;
    }
  }

  @Override
  public final int read(ExtractorInput extractorInput, PositionHolder positionHolder) {
    // Returns ImageFormat.read's result code unchanged.
    switch (this.formatIndex) {
      case 0:
        return this.format.read(extractorInput, positionHolder);
      case 1:
        return this.format.read(extractorInput, positionHolder);
      default:
        return this.format.read(extractorInput, positionHolder);
    }
  }

  @Override
  public final List getStreamTypes() {
    // Always an empty list, whatever the index.
    switch (this.formatIndex) {
      case 0:
        MediaItemProperties mediaItemProperties = ImmutableItemList.defaultProperties;
        return EmptyTimeline.emptyList;
      case 1:
        MediaItemProperties mediaItemProperties2 = ImmutableItemList.defaultProperties;
        return EmptyTimeline.emptyList;
      default:
        MediaItemProperties mediaItemProperties3 = ImmutableItemList.defaultProperties;
        return EmptyTimeline.emptyList;
    }
  }

  @Override
  public final boolean sniff(ExtractorInput extractorInput) {
    switch (this.formatIndex) {
      // Index 0 compares bytes 0–3 with one fixed value. Only if they match does it skip bytes 4–7
      // and compare bytes 8–11 with a second value.
      case 0:
        ParsableByteArray parsableByteArray = this.scratchBuffer;
        // Reset before each four-byte read so readUnsignedInt decodes the freshly read bytes as
        // one unsigned int.
        parsableByteArray.reset(4);
        DefaultExtractorInput defaultExtractorInput = (DefaultExtractorInput) extractorInput;
        defaultExtractorInput.readFully(parsableByteArray.data, 0, 4, false);
        if (parsableByteArray.readUnsignedInt() == 1380533830) {
          defaultExtractorInput.skipFully(4, false);
          parsableByteArray.reset(4);
          defaultExtractorInput.readFully(parsableByteArray.data, 0, 4, false);
          return parsableByteArray.readUnsignedInt() == 1464156752;
        }
        return false;
      // Index 1 ignores bytes 0–3 and requires bytes 4–7 to equal a value shared with the default
      // branch. It then compares bytes 8–11 with its own value.
      case 1:
        DefaultExtractorInput defaultExtractorInput2 = (DefaultExtractorInput) extractorInput;
        defaultExtractorInput2.skipFully(4, false);
        ParsableByteArray parsableByteArray2 = this.scratchBuffer;
        parsableByteArray2.reset(4);
        defaultExtractorInput2.readFully(parsableByteArray2.data, 0, 4, false);
        if (parsableByteArray2.readUnsignedInt() != 1718909296) {
          return false;
        }
        parsableByteArray2.reset(4);
        defaultExtractorInput2.readFully(parsableByteArray2.data, 0, 4, false);
        return parsableByteArray2.readUnsignedInt() == 1635150182;
      // The default branch reads the same offsets as index 1 and differs only in the value
      // expected at bytes 8–11.
      default:
        DefaultExtractorInput defaultExtractorInput3 = (DefaultExtractorInput) extractorInput;
        defaultExtractorInput3.skipFully(4, false);
        ParsableByteArray parsableByteArray3 = this.scratchBuffer;
        parsableByteArray3.reset(4);
        defaultExtractorInput3.readFully(parsableByteArray3.data, 0, 4, false);
        if (parsableByteArray3.readUnsignedInt() != 1718909296) {
          return false;
        }
        parsableByteArray3.reset(4);
        defaultExtractorInput3.readFully(parsableByteArray3.data, 0, 4, false);
        return parsableByteArray3.readUnsignedInt() == 1751476579;
    }
  }
}
