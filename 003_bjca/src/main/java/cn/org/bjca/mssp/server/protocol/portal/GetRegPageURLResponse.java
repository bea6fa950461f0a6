/*
 * Response bean holding a list of URL strings, which starts empty rather than null until the
 * setter replaces it.
 */
package cn.org.bjca.mssp.server.protocol.portal;

import java.util.ArrayList;
import java.util.List;

public class GetRegPageURLResponse {

    private List<String> regUrlList = new ArrayList<String>();

    public List<String> getRegUrlList() {
        return regUrlList;
    }

    public void setRegUrlList(List<String> regUrlList) {
        this.regUrlList = regUrlList;
    }
}
