/*
 * Result bean extending SignetBaseResult that groups an enterpriseName with a list of
 * EnterpriseSeal entries; the list is stored as passed, without copying.
 */
package cn.org.bjca.signet.component.core.bean.results;

import cn.org.bjca.signet.component.core.bean.params.EnterpriseSeal;

import java.util.List;

public class EnterpriseSealBaseInfo extends SignetBaseResult {
	private List<EnterpriseSeal> list;
	private String enterpriseName;

	public List<EnterpriseSeal> getList() {
		return list;
	}

	public void setList(List<EnterpriseSeal> list) {
		this.list = list;
	}
	
	public String getEnterpriseName() {
		return enterpriseName;
	}

	public void setEnterpriseName(String enterpriseName) {
		this.enterpriseName = enterpriseName;
	}

}
