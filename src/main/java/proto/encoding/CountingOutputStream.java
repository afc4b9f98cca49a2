/*
 * Measures how many bytes an encoding would produce without keeping them;
 * ProtobufDataEncoder.encodeNested uses it to compute length prefixes.
 */
package proto.encoding;

import java.io.OutputStream;

/** Discards all written data and only counts the bytes. */
public final class CountingOutputStream extends OutputStream {
    public long count;

    @Override
    public final void write(int i) {
        ++count;
    }

    @Override
    public final void write(byte[] bytes) {
        count += bytes.length;
    }

    @Override
    public final void write(byte[] bytes, int off, int len) {
        // The off + len < 0 test catches int overflow, for example off 1 with len
        // Integer.MAX_VALUE.
        if (off < 0 || off > bytes.length || len < 0 || off + len > bytes.length || off + len < 0) {
            throw new IndexOutOfBoundsException();
        }
        count += len;
    }
}
