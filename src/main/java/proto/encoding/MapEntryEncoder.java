/*
 * Encodes a Map.Entry as a nested message with the key on field 1 and the value on field 2, as
 * ProtobufDataEncoder does for every map entry. The other modes throw EncodingException naming the
 * object's class.
 */
package proto.encoding;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements xa.c_2 {
    // 0 encodes a map entry, any other value rejects the object
    public final int mode;

    public MapEntryEncoder(int mode) {
        this.mode = mode;
    }

    @Override
    public final void a(Object obj, Object objectEncoderContext) throws IOException {
        switch (mode) {
            case 0:
                {
                    Map.Entry entry = (Map.Entry) obj;
                    xa.d_2 objectEncoderContextImpl = (xa.d_2) objectEncoderContext;

                    // Both parts go through f, which skips default values, so a null, zero or
                    // empty key or value is left out of the entry.
                    objectEncoderContextImpl.f(ProtobufDataEncoder.KEY_ENCODER, entry.getKey());
                    objectEncoderContextImpl.f(ProtobufDataEncoder.VALUE_ENCODER, entry.getValue());
                    return;
                }
            case 1:
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            default:
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
    }
}
