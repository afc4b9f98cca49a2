/*
 * Lets a registered value encoder write exactly one value for the field that ProtobufDataEncoder
 * put in field and ignoreDefault before the call. The first a or b call sets alreadyEncoded and
 * hands the value back to the parent. A second call throws EncodingException until the parent
 * resets the flag.
 */
package proto.encoding;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

public final class ValueEncoderContext implements xa.f_2 {
    public boolean alreadyEncoded = false;
    public xa.b_2 field;
    public boolean ignoreDefault = false;
    public final ProtobufDataEncoder parent;

    public ValueEncoderContext(ProtobufDataEncoder parent) {
        this.parent = parent;
    }

    @Override
    public final xa.f_2 a(String value) throws IOException {
        if (alreadyEncoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        } else {
            alreadyEncoded = true;
            xa.b_2 descriptor = field;
            boolean ignore = false;
            ignore = ignoreDefault;
            parent.encodeValue(descriptor, value, ignore);
            return this;
        }
    }

    @Override
    public final xa.f_2 b(boolean b) throws IOException {
        if (alreadyEncoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        } else {
            alreadyEncoded = true;
            xa.b_2 descriptor = field;
            boolean ignore = false;
            int val = 0;
            ignore = ignoreDefault;
            
            // The boolean goes out as int 1 or 0, so false is skipped when ignoreDefault is set.
            if (b)
                val = 1;
            parent.encodeInt(descriptor, val, ignore);
            return this;
        }
    }
}
