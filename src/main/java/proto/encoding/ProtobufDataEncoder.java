/*
 * Writes objects in the protobuf wire format, using field descriptors whose Protobuf property
 * gives the tag. encodeValue picks the wire form by runtime type and recurses for collections,
 * maps and nested objects. Nested messages go through encodeNested, which runs the encoder once
 * into a CountingOutputStream to learn the length, then again into the real stream. Because out is
 * swapped during that measuring pass, every write goes through the field. The short methods c, d,
 * e, f and g each encode one field with skipDefault on.
 */
package proto.encoding;

import com.google.firebase.encoders.EncodingException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ProtobufDataEncoder implements xa.d_2 {
    public OutputStream out;
    /**
     * Keyed by exact Class: lookups use getClass(), so a subclass does not match its parent's
     * entry. The same holds for valueEncoders.
     */
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final xa.c_2 fallbackEncoder;
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final xa.b_2 KEY_ENCODER;
    public static final xa.b_2 VALUE_ENCODER;
    public static final MapEntryEncoder MAP_ENTRY_ENCODER;
    public final ValueEncoderContext valueContext = new ValueEncoderContext(this);

    static {
        // KEY_ENCODER and VALUE_ENCODER describe the two fields of a map entry, with tags 1 and 2.
        // Their property maps are copied into unmodifiable maps.
        HashMap keyProperties = new HashMap<>();
        keyProperties.put(Protobuf.class, new ProtobufTag(1));
        KEY_ENCODER = new xa.b_2("key", Collections.unmodifiableMap(new HashMap<>(keyProperties)));
        HashMap valueProperties = new HashMap<>();
        valueProperties.put(Protobuf.class, new ProtobufTag(2));
        VALUE_ENCODER = new xa.b_2("value", Collections.unmodifiableMap(new HashMap<>(valueProperties)));
        MAP_ENTRY_ENCODER = new MapEntryEncoder(0);
    }
    
    public ProtobufDataEncoder(ByteArrayOutputStream out, HashMap objectEncoders, HashMap valueEncoders, xa.c_2 fallbackEncoder) {
        this.out = out;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    public final void encodeValue(xa.b_2 field, Object obj, boolean skipDefault) throws IOException {
        // A null value writes nothing, and this includes null elements inside collections.
        if (obj == null) {
            return;
        }
        
        if (obj instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) obj;
            if (skipDefault && charSequence.length() == 0) {
                return;
            }
            // The key byte is the tag shifted left 3, with wire type 2 (length-delimited). For tag
            // 3 and "hi" this writes 26, 2, then the two UTF-8 bytes.
            writeVarint32((getTag(field) << 3) | 2);
            byte[] bytes = charSequence.toString().getBytes(UTF_8);
            writeVarint32(bytes.length);
            out.write(bytes);
        } else if (obj instanceof Collection) {
            Collection collection = (Collection) obj;
            Iterator iterator = collection.iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                // Each element is written as its own field with the same tag. skipDefault is
                // forced off, so empty strings or zeros inside a list are still written.
                encodeValue(field, element, false);
            }
        } else if (obj instanceof Map) {
            Map map = (Map) obj;
            Set entrySet = map.entrySet();
            Iterator iterator2 = entrySet.iterator();
            while (iterator2.hasNext()) {
                Map.Entry curr = (Map.Entry) iterator2.next();
                // Each entry becomes a nested message, written even when empty because skipDefault
                // is false.
                encodeNested(MAP_ENTRY_ENCODER, field, curr, false);
            }
        } else if (obj instanceof Double) {
            Double dobj = (Double) obj;
            encodeDouble(field, dobj.doubleValue(), skipDefault);
        } else if (obj instanceof Float) {
            Float fobj = (Float) obj;
            if (skipDefault && fobj.floatValue() == 0.0f) {
                return;
            }
            // Wire type 5 is a 4-byte little-endian float; a Double instead uses type 1 with 8
            // bytes in encodeDouble.
            writeVarint32((getTag(field) << 3) | 5);
            byte[] bytes = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(fobj.floatValue()).array();
            out.write(bytes);
        } else if (obj instanceof Number) {
            Number lobj = (Number) obj;
            // Float and Double are caught above, so other Number types reach here as longs under
            // wire type 0. A negative value such as -1 becomes a 10-byte 64-bit varint, while
            // encodeInt writes -1 as a 5-byte 32-bit varint.
            if (skipDefault && lobj.longValue() == 0L) {
                return;
            }
            Annotation protoTag = (Annotation) field.b.get(Protobuf.class);
            if (protoTag == null) {
                throw new EncodingException("Field has no @Protobuf config");
            }
            writeVarint32(((ProtobufTag) ((Protobuf) protoTag)).tag << 3);
            writeVarint64(lobj.longValue());
        } else if (obj instanceof Boolean) {
            Boolean bobj = (Boolean) obj;
            encodeInt(field, (bobj.booleanValue() ? 1 : 0), skipDefault);
        } else if (obj instanceof byte[]) {
            byte[] bytes = (byte[]) obj;
            if (skipDefault && bytes.length == 0) {
                return;
            }
            writeVarint32((getTag(field) << 3) | 2);
            writeVarint32(bytes.length);
            out.write(bytes);
        } else {
            Class objClass = obj.getClass();
            // Other types are looked up in this order. First a registered object encoder, which
            // writes a nested message. Then a value encoder, which writes a single value through
            // valueContext. Then j6.c_2 by its X field, then an enum by its ordinal, and last
            // fallbackEncoder.
            xa.c_2 nextEncoder = (xa.c_2) objectEncoders.get(objClass);
            if (nextEncoder != null) {
                encodeNested(nextEncoder, field, obj, skipDefault);
            } else {
                xa.a_2 valueEncoder = (xa.e_2) valueEncoders.get(objClass);
                if (valueEncoder != null) {
                    // The single shared valueContext is reset to this field and skip flag before
                    // each use. This also clears alreadyEncoded, so the value encoder may write
                    // one value.
                    ValueEncoderContext objectEncoderContextImpl = valueContext;
                    objectEncoderContextImpl.alreadyEncoded = false;
                    objectEncoderContextImpl.field = field;
                    objectEncoderContextImpl.ignoreDefault = skipDefault;
                    valueEncoder.a(obj, objectEncoderContextImpl);
                } else if (obj instanceof j6.c_2) {
                    j6.c_2 wrapper = (j6.c_2) obj;
                    // j6.c_2 values and enums skip zero whatever skipDefault says, so an enum's
                    // first constant (ordinal 0) writes nothing.
                    encodeInt(field, wrapper.X, true);
                } else if (obj instanceof Enum) {
                    Enum eobj = (Enum) obj;
                    encodeInt(field, eobj.ordinal(), true);
                } else {
                    encodeNested(fallbackEncoder, field, obj, skipDefault);
                }
            }
        }
    }

    public static int getTag(xa.b_2 field) {
        Protobuf protobuf = (Protobuf) (Annotation) field.b.get(Protobuf.class);
        // A descriptor without a Protobuf property has no tag, so encoding fails with
        // EncodingException.
        if (protobuf == null) {
            throw new EncodingException("Field has no @Protobuf config");
        } else {
            return ((ProtobufTag) protobuf).tag;
        }
    }

    @Override
    public final xa.d_2 c(xa.b_2 field, double d) throws IOException {
        encodeDouble(field, d, true);
        return this;
    }

    public final void encodeDouble(xa.b_2 field, double d, boolean skipDefault) throws IOException {
        if (skipDefault && d == 0.0) {
            return;
        }
        writeVarint32((getTag(field) << 3) | 1);
        byte[] bytes = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(d).array();
        out.write(bytes);
    }

    @Override
    public final xa.d_2 g(xa.b_2 field, boolean b) throws IOException {
        encodeInt(field, (b ? 1 : 0), true);
        return this;
    }

    @Override
    public final xa.d_2 e(xa.b_2 field, long b) throws IOException {
        if (b == 0L) {
            return this;
        }
        Annotation ann = (Annotation) field.b.get(Protobuf.class);
        if (ann == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        writeVarint32(((ProtobufTag) ((Protobuf) ann)).tag << 3);
        writeVarint64(b);
        return this;
    }

    @Override
    public final xa.d_2 d(xa.b_2 field, int i) throws IOException {
        encodeInt(field, i, true);
        return this;
    }

    public final void encodeInt(xa.b_2 field, int i, boolean skipDefault) throws IOException {
        if (skipDefault && i == 0) {
            return;
        }
        Annotation ann = (Annotation) field.b.get(Protobuf.class);
        if (ann == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        writeVarint32(((ProtobufTag) ((Protobuf) ann)).tag << 3);
        writeVarint32(i);
    }

    @Override
    public final xa.d_2 f(xa.b_2 field, Object obj) throws IOException {
        encodeValue(field, obj, true);
        return this;
    }

    // Measures the encoded size first, then writes the length-delimited message.
    public final void encodeNested(xa.c_2 encoder, xa.b_2 field, Object obj, boolean skipDefault) throws IOException {
        CountingOutputStream countingStream = new CountingOutputStream();
        countingStream.count = 0L;
        try {
            OutputStream o = out;
            // out is swapped to the counter so that encoder.a(obj, this), which writes through
            // this encoder, is measured without any output. The finally block puts the real stream
            // back even if the encoder throws.
            out = countingStream;

            try {
                encoder.a(obj, this);
            } finally {
                out = o;
            }

            long size = countingStream.count;
            
            countingStream.close();
            // With skipDefault set, a message that encodes to no bytes is omitted. Otherwise the
            // key, the length and the message are written; a 3-byte message on field 2 gives 18,
            // 3, then the 3 bytes. The encoder runs a second time here, so it must write the same
            // bytes as in the measuring pass or the length prefix is wrong.
            if (!skipDefault || size != 0L) {
                writeVarint32((getTag(field) << 3) | 2);
                writeVarint64(size);
                encoder.a(obj, this);
            }

        } catch (Throwable e) {
            try {
                countingStream.close();
            } catch (Throwable e2) {
                e.addSuppressed(e2);
            }
            throw e;
        }
    }

    public final void writeVarint32(int i) throws IOException {
        // Writes 7 bits at a time, low bits first, and sets the high bit on every byte but the
        // last. The unsigned shift makes a negative int end after 5 bytes. Example: 300 becomes
        // 172, 2.
        while ((i & -128) != 0) {
            out.write((i & 127) | 128);
            i >>>= 7;
        }
        out.write(i & 127);
    }

    public final void writeVarint64(long l) throws IOException {
        while ((l & -128L) != 0L) {
            out.write((int) ((l & 127L) | 128L));
            l >>>= 7;
        }

        out.write((int) (l & 127L));
    }
}
