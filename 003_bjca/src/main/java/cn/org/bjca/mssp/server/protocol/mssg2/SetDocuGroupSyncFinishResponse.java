/*
 * Response to the document-group sync-finish call; it adds nothing to MSSPResponseBase.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class SetDocuGroupSyncFinishResponse extends MSSPResponseBase {
}
