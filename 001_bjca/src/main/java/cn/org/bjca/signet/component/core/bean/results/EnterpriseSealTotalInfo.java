/*
 * Result holding an enterprise name and its list of EnterpriseSeal entries, each with an image ID,
 * a name and an image. The list is null until set, not empty.
 */
package cn.org.bjca.signet.component.core.bean.results;

import cn.org.bjca.signet.component.core.bean.params.EnterpriseSeal;
import java.util.List;

public class EnterpriseSealTotalInfo extends SignetBaseResult {

	private String enterpriseName;
	private List<EnterpriseSeal> list;

	public String getEnterpriseName() {
		return enterpriseName;
	}

	public void setEnterpriseName(String enterpriseName) {
		this.enterpriseName = enterpriseName;
	}

	public List<EnterpriseSeal> getList() {
		return list;
	}

	public void setList(List<EnterpriseSeal> list) {
		this.list = list;
	}
}
