/*
 * Converts between JSON text and objects using one shared Jackson mapper that is built once at
 * class load. Reading ignores unknown properties and returns null instead of throwing. Writing
 * leaves out null fields, sorts bean properties and map keys alphabetically, writes a bean with no
 * properties as {}, and wraps any failure in a RuntimeException.
 */
package cn.org.bjca.mssp.util;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.json.JsonMapper;

public class JSONUtils {

    /**
     * Sorted output gives equal objects identical text; for example, a map holding b=1 and a=2 is
     * written as {"a":2,"b":1}.
     */
    private static final ObjectMapper MAPPER = JsonMapper.builder()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false)
            .configure(MapperFeature.SORT_PROPERTIES_ALPHABETICALLY, true)
            .configure(SerializationFeature.ORDER_MAP_ENTRIES_BY_KEYS, true)
            .serializationInclusion(JsonInclude.Include.NON_NULL)
            .build();

    public static <T> T JSON2Object(String json, Class<T> clazz) {
        // Empty input and malformed JSON both yield null, so callers can't tell the two apart.
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        try {
            return MAPPER.readValue(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static String Object2JSON2(Object obj) {
        try {
            return MAPPER.writeValueAsString(obj);
        } catch (Exception e) {
            throw new RuntimeException("JSON转换错误", e);
        }
    }
}
