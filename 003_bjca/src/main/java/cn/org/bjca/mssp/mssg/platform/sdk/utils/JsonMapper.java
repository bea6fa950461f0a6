/*
 * Wraps one Jackson ObjectMapper that is configured once in the constructor, with an inclusion
 * rule for writing and tolerance of unknown properties for reading; toJson and fromJson only
 * delegate to it.
 */
package cn.org.bjca.mssp.mssg.platform.sdk.utils;

import java.io.IOException;

import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

public class JsonMapper {

	private final ObjectMapper mapper;

	public JsonMapper(Include include) {
		mapper = new ObjectMapper();
		mapper.setSerializationInclusion(include);
		// Extra fields in incoming JSON are skipped instead of making the read fail.
		mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
	}

	public static JsonMapper nonEmptyMapper() {
		// NON_EMPTY leaves nulls and empty strings or collections out of the output.
		return new JsonMapper(Include.NON_EMPTY);
	}

	public String toJson(Object object) throws IOException {
		return mapper.writeValueAsString(object);
	}

	public <T> T fromJson(String jsonString, Class<T> clazz) throws IOException {
		// Null or empty input gives null instead of a parse error.
		if (jsonString == null || jsonString.length() == 0) {
			return null;
		}
		return mapper.readValue(jsonString, clazz);
	}
}
