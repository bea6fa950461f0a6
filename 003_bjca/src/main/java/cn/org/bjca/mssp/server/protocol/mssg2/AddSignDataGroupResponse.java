/*
 * Response returned when a data group is added. It holds the id of the new group and a list of
 * SignDataResultDetailInfo results.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

import java.util.ArrayList;
import java.util.List;

/**
 * mssg2新增原文组接口
 *
 */
public class AddSignDataGroupResponse extends MSSPResponseBase {
    private String signDataGroupId;
    /**
     * Starts as an empty list, so callers can iterate without a null check. setDetails replaces
     * the reference and can make it null.
     */
    private List<SignDataResultDetailInfo> details = new ArrayList<SignDataResultDetailInfo>();

    public String getSignDataGroupId() {
        return signDataGroupId;
    }

    public void setSignDataGroupId(String signDataGroupId) {
        this.signDataGroupId = signDataGroupId;
    }

    public List<SignDataResultDetailInfo> getDetails() {
        return details;
    }

    public void setDetails(List<SignDataResultDetailInfo> details) {
        this.details = details;
    }
}
