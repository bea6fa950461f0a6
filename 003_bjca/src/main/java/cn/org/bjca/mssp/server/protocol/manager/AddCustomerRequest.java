/*
 * Signed request whose payload is a single CustomerDetail in custormerDetail; the accessors keep
 * that spelling, so the bean property is custormerDetail too.
 */
package cn.org.bjca.mssp.server.protocol.manager;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class AddCustomerRequest extends MSSPRequestSignBase  {
	private CustomerDetail custormerDetail;

	public CustomerDetail getCustormerDetail() {
		return custormerDetail;
	}

	public void setCustormerDetail(CustomerDetail custormerDetail) {
		this.custormerDetail = custormerDetail;
	}
    
}
