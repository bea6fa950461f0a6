/*
 * Response bean carrying a state string and a list of DocuContentInfo entries on top of the
 * inherited error fields.
 */
package cn.org.bjca.anysign.server.protocol.mssg;

import cn.org.bjca.anysign.server.protocol.base.AnySignResponseBase;

import java.util.ArrayList;
import java.util.List;

public class GetSignJobResponse extends AnySignResponseBase {
    private String state;
    /**
     * Starts empty so a fresh object never returns null here; setDocuList replaces the list itself
     * and accepts null.
     */
    private List<DocuContentInfo> docuList = new ArrayList<DocuContentInfo>();

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<DocuContentInfo> getDocuList() {
        return docuList;
    }

    public void setDocuList(List<DocuContentInfo> docuList) {
        this.docuList = docuList;
    }
}
