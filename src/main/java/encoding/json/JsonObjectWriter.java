/*
 * Writes values as JSON through an Android JsonWriter and chooses the encoding by runtime type.
 * encodeValue tries, in order: null, numbers, arrays (byte arrays as Base64, others as JSON
 * arrays), collections, maps with String keys, registered object encoders (wrapped in braces),
 * registered value encoders (no braces), enums, and finally the fallback encoder inside braces.
 * The field methods write a name and then a value on the same writer, and nested encoders receive
 * this same instance, so they recurse back into encodeField and encodeValue. Callers must keep the
 * begin and end calls balanced, since all output goes to the one writer.
 */
package encoding.json;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import encoding.fallback.FallbackEncoder;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import xa.a_2;
import xa.b_2;
import xa.c_2;
import xa.d_2;
import xa.e_2;
import xa.f_2;

/**
 * An object encoder context used to serialize and write a json formatted collection of data
 * to a {@link Writer}.
 *
 * @see #encodeValue(Object)
 */
public final class JsonObjectWriter implements d_2, f_2 {

    public final JsonWriter writer;

    /**
     * When true, encodeField writes nothing for a null value, not even the field name.
     */
    public final boolean skipNullFields;

    /**
     * Looked up by exact runtime class, so a subclass does not match its parent's entry.
     */
    public final Map objectEncoders;

    public final Map valueEncoders;

    public final c_2 fallbackEncoder;

    public final boolean active;

    public JsonObjectWriter(
            Writer output,
            HashMap objectEncoders,
            HashMap valueEncoders,
            FallbackEncoder fallbackEncoder,
            boolean skipNullFields) {
        this.active = true;
        this.writer = new JsonWriter(output);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.skipNullFields = skipNullFields;
    }

    public void checkActive() {
        if (!active) {
            throw new IllegalStateException(
                    "Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    @Override
    public d_2 f(b_2 field, Object value)
            throws IOException {
        String name = field.a;
        return encodeField(name, value);
    }

    @Override
    public d_2 c(b_2 field, double value) throws IOException {
        String name = field.a;
        checkActive();
        writer.name(name);
        checkActive();
        writer.value(value);
        return this;
    }

    @Override
    public d_2 d(b_2 field, int value) throws IOException {
        String name = field.a;
        checkActive();
        writer.name(name);
        checkActive();
        writer.value(value);
        return this;
    }

    @Override
    public d_2 e(b_2 field, long value) throws IOException {
        String name = field.a;
        checkActive();
        writer.name(name);
        checkActive();
        writer.value(value);
        return this;
    }

    @Override
    public d_2 g(b_2 field, boolean value) throws IOException {
        String name = field.a;
        checkActive();
        writer.name(name);
        checkActive();
        writer.value(value);
        return this;
    }

    public JsonObjectWriter encodeValue(Object obj) throws IOException {
        // A null element or top-level value is written as JSON null regardless of skipNullFields,
        // which only affects named fields.
        if (obj == null) {
            writer.nullValue();
            return this;
        }

        // Boxed numbers are written directly, before any array, collection or map check.
        if (obj instanceof Number) {
            writer.value((Number) obj);
            return this;
        }

        if (obj.getClass().isArray()) {
            if (obj instanceof byte[]) {
                byte[] bytes = (byte[]) obj;
                this.checkActive();
                // Flag 2 is Base64.NO_WRAP, so the string has no line breaks.
                writer.value(Base64.encodeToString(bytes, 2));
                return this;
            }

            // Primitive arrays are written element by element; Number[] and other object arrays
            // recurse, so each element gets the full type dispatch.
            writer.beginArray();
            if (obj instanceof int[]) {
                for (int entry : (int[]) obj) {
                    writer.value(entry);
                }
            } else if (obj instanceof long[]) {
                for (long entry : (long[]) obj) {
                    this.checkActive();
                    this.writer.value(entry);
                }
            } else if (obj instanceof double[]) {
                for (double entry : (double[]) obj) {
                    writer.value(entry);
                }
            } else if (obj instanceof boolean[]) {
                for (boolean entry : (boolean[]) obj) {
                    writer.value(entry);
                }
            } else if (obj instanceof Number[]) {
                for (Number entry : (Number[]) obj) {
                    this.encodeValue(entry);
                }
            } else {
                for (Object entry : (Object[]) obj) {
                    encodeValue(entry);
                }
            }
            writer.endArray();
            return this;
        }

        if (obj instanceof Collection) {
            Collection<?> entries = (Collection<?>) obj;
            writer.beginArray();
            for (Object entry : entries) {
                this.encodeValue(entry);
            }
            writer.endArray();
            return this;
        }

        if (obj instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) obj;
            writer.beginObject();
            // Each entry is written as a named field, so skipNullFields also drops map entries
            // whose value is null.
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                Object key = entry.getKey();
                try {
                    encodeField((String) key, entry.getValue());
                } catch (ClassCastException e) {
                    throw new EncodingException(
                            String.format(
                                    "Only String keys are currently supported in maps, got %s of type %s instead.",
                                    key, key.getClass()),
                            e);
                }
            }
            writer.endObject();
            return this;
        }

        // For the same class, an object encoder takes precedence over a value encoder.
        a_2 objectEncoder = (c_2) objectEncoders.get(obj.getClass());
        if (objectEncoder != null) {
            writer.beginObject();
            // The encoder writes its fields into the braces opened here, through this same writer.
            objectEncoder.a(obj, this);
            writer.endObject();
            return this;
        }

        a_2 valueEncoder = (e_2) valueEncoders.get(obj.getClass());
        if (valueEncoder != null) {
            // A value encoder writes a single value, with no braces around it.
            valueEncoder.a(obj, this);
            return this;
        }

        if (obj instanceof Enum) {
            // DelayedActionRunnable enum constants are written as their integer getValue code;
            // other enums are written as their constant name.
            if (obj instanceof DelayedActionRunnable) {
                int intCode = ((DelayedActionRunnable) obj).getValue();
                this.checkActive();
                writer.value(intCode);
                return this;
            }

            String name = ((Enum<?>) obj).name();
            this.checkActive();
            writer.value(name);
            return this;
        }

        // Any type not handled above is written as an object filled by the fallback encoder.
        writer.beginObject();
        fallbackEncoder.a(obj, this);
        writer.endObject();
        return this;
    }

    public JsonObjectWriter encodeField(String field, Object value)
            throws IOException {
        // Example: field "x" with a null value writes nothing when skipNullFields is true, and
        // "x":null when it is false.
        if (skipNullFields) {
            if (value == null) {
                return this;
            }
            checkActive();
            writer.name(field);
            return encodeValue(value);
        }

        checkActive();
        writer.name(field);
        if (value == null) {
            writer.nullValue();
            return this;
        }
        return encodeValue(value);
    }

    @Override
    public f_2 a(String value) throws IOException {
        checkActive();
        writer.value(value);
        return this;
    }

    @Override
    public f_2 b(boolean value) throws IOException {
        checkActive();
        writer.value(value);
        return this;
    }
}
