/*
 * Round-trips one certificate container through CertDbStore on the Robolectric application
 * context: a key pair and a type-2 certificate saved under the same name come back as one record,
 * which CertKeyBuild decodes with every field intact.
 */
package cn.org.bjca.wsecx.soft.store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.org.bjca.wsecx.soft.bean.CertKey;
import cn.org.bjca.wsecx.soft.bean.CertKeyBuild;
import cn.org.bjca.wsecx.soft.db.CertEntry;

@RunWith(RobolectricTestRunner.class)
public class CertDbStoreTest {

    @Test
    public void containerIsStoredAndReadBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CertDbStore store = new CertDbStore(context);
        CertKey key = new CertKey();
        key.setCertType(2);
        key.setKeyUse(2);
        key.setPriKey(new byte[] {1, 2, 3});
        key.setPubKey(new byte[] {4, 5});
        store.saveCertKey("alice", key);
        // The certificate is saved after the key of the same type, and both end up in the single
        // record read back below.
        store.saveCert("alice", 2, new byte[] {9, 8, 7});

        CertEntry entry = store.getCertRecord("alice", 2);
        assertEquals("2", entry.getType());
        CertKey read = CertKeyBuild.getCert(entry.getRecord());
        assertEquals(2, read.getCertType());
        assertArrayEquals(new byte[] {1, 2, 3}, read.getPriKey());
        assertArrayEquals(new byte[] {4, 5}, read.getPubKey());
        assertArrayEquals(new byte[] {9, 8, 7}, read.getCert());
        // One name with one stored type counts as one record.
        assertEquals(Integer.valueOf(1), store.countRecords().get("alice"));
        // Type 1 was never saved for this name, so no record exists and saving a certificate for
        // it reports false.
        assertNull(store.getCertRecord("alice", 1));
        assertFalse(store.saveCert("alice", 1, new byte[] {6}));
    }
}
