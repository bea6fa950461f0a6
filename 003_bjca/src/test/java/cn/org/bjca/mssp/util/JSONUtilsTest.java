/*
 * Checks that JSON2Object returns null instead of throwing for non-JSON or empty text, and still
 * maps docuId when the text also carries errCode.
 */
package cn.org.bjca.mssp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import cn.org.bjca.anysign.server.protocol.mssg.DocuContentInfo;

public class JSONUtilsTest {

    @Test
    public void badInputGivesNullAndUnknownFieldsAreIgnored() {
        assertNull(JSONUtils.JSON2Object("<html>502</html>", DocuContentInfo.class));
        assertNull(JSONUtils.JSON2Object("", DocuContentInfo.class));
        DocuContentInfo info = JSONUtils.JSON2Object("{\"docuId\":\"d1\",\"errCode\":\"0\"}", DocuContentInfo.class);
        assertEquals("d1", info.getDocuId());
    }
}
