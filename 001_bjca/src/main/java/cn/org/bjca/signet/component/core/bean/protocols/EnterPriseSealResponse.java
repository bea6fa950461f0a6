/*
 * Response bean extending MsspResponseBase that adds a name and a list of EnterpriseSeal entries,
 * each filled only through its setter and null until then.
 */
package cn.org.bjca.signet.component.core.bean.protocols;

import cn.org.bjca.signet.component.core.bean.params.EnterpriseSeal;

import java.util.List;

public class EnterPriseSealResponse extends MsspResponseBase {
	private String name;
	private List<EnterpriseSeal> enterpriseSeal;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public List<EnterpriseSeal> getEnterpriseSeal() {
		return enterpriseSeal;
	}
	public void setEnterpriseSeal(List<EnterpriseSeal> enterpriseSeal) {
		this.enterpriseSeal = enterpriseSeal;
	}

}
