/*
 * Implements the Protobuf annotation interface as a plain object, so field descriptors can be
 * built with a tag in code. intEncoding is fixed at DEFAULT, so equality and hashing depend only
 * on tag.
 */
package proto.encoding;

import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

public final class ProtobufTag implements Protobuf {
    public final int tag;

    public ProtobufTag(int tag) {
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        
        if ((obj instanceof Protobuf) &&
            tag == ((ProtobufTag) ((Protobuf) obj)).tag &&
            IntEncoding.DEFAULT.equals(IntEncoding.DEFAULT))
            return true;
        else
            return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the fixed encoding's hash with the tag, so equal tags give equal hashes, as equals
        // requires.
        return (IntEncoding.DEFAULT.hashCode() ^ 0x79ad669e) + (tag ^ 0xde0d66);
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + tag + "intEncoding=" + IntEncoding.DEFAULT + ")";
    }

    @Override
    public final int tag() {
        return tag;
    }

    @Override
    public final IntEncoding intEncoding() {
        return IntEncoding.DEFAULT;
    }

    @Override
    public final Class annotationType() {
        return Protobuf.class;
    }
}
