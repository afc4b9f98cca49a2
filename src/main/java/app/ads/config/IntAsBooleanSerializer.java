package app.ads.config;

import b0.w0_2;

import com.bumptech.glide.e_2;

import td.p0_2;
import td.q0_2;

import vc.q_2;

/**
 * Maps a boolean to the integer 1 or 0 and back, so true survives a round trip as 1 and false as
 * 0.
 */
public final class IntAsBooleanSerializer implements pd.a_2 {

    public static final IntAsBooleanSerializer INSTANCE = new IntAsBooleanSerializer();
    public static final p0_2 descriptor;

    static {
        rd.b_2 bool = rd.b_2.h;
        // An exception here fails class initialisation, so the first use of INSTANCE raises
        // ExceptionInInitializerError.
        if (cd.i.W("IntAsBoolean")) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
        }
        // The name IntAsBoolean must not collide with the name of a built-in serializer.
        for (Object builtinSerializer : q0_2.a.values()) {
            pd.a_2 serializer = (pd.a_2) builtinSerializer;
            if ("IntAsBoolean".equals(serializer.d().a())) {
                throw new IllegalArgumentException(cd.j.I("\n                The name of serial descriptor should uniquely identify associated serializer.\n                For serial name IntAsBoolean there already exists " + q_2.a(serializer.getClass()).b() + ".\n                Please refer to SerialDescriptor documentation for additional information.\n            "));
            }
        }
        descriptor = new p0_2("IntAsBoolean", bool);
    }

    /**
     * true is written as 1 and false as 0. The cast throws if value is not a Boolean, and unboxing
     * throws on null.
     */
    @Override
    public final void a(w0_2 encoder, Object value) {
        encoder.l(((Boolean) value).booleanValue() ? 1 : 0);
    }

    @Override
    public final Object c(e_2 decoder) {
        vc.i.e("decoder", decoder);
        boolean value = false;
        // Only the integer 1 means true; anything else, including unreadable input, means false.
        try {
            if (decoder.t() == 1) {
                value = true;
            }
        } catch (Exception e) {
        }
        return value;
    }

    @Override
    public final rd.d_2 d() {
        return descriptor;
    }
}
