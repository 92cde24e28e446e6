// Stand-in for the maker's in-house framework library: writes a field marked @Desensitization masked in JSON replies.
package cn.belrilia.framework.sensitive.serializer;

import cn.belrilia.framework.sensitive.annotation.Desensitization;
import cn.belrilia.framework.sensitive.enumd.DesensitizationType;
import cn.belrilia.framework.sensitive.utils.DesensitizationUtils;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.ContextualSerializer;

import java.io.IOException;

/**
 * Writes the value as DesensitizationUtils.desensitized(value, type), the type read off the field's annotation.
 */
public class DesensitizationSerializer extends JsonSerializer<String> implements ContextualSerializer {

    private final DesensitizationType type;

    public DesensitizationSerializer() {
        this(null);
    }

    private DesensitizationSerializer(DesensitizationType type) {
        this.type = type;
    }

    @Override
    public JsonSerializer<?> createContextual(SerializerProvider provider, BeanProperty property) {
        Desensitization annotation = property == null ? null : property.getAnnotation(Desensitization.class);
        return annotation == null ? this : new DesensitizationSerializer(annotation.type());
    }

    @Override
    public void serialize(String value, JsonGenerator generator, SerializerProvider provider) throws IOException {
        String masked = DesensitizationUtils.desensitized(value, type);
        if (masked == null) {
            generator.writeNull();
        } else {
            generator.writeString(masked);
        }
    }
}
