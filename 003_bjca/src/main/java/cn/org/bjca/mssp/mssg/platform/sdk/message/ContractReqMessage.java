/*
 * Extends ReqMessage with a list of ContractClientSignMessage items that is null until set. The
 * list is reached through one plain getter and setter.
 */
package cn.org.bjca.mssp.mssg.platform.sdk.message;

import java.util.List;

public class ContractReqMessage extends ReqMessage {
	private static final long serialVersionUID = 1L;
	private List<ContractClientSignMessage> contractSignMessages;

	public List<ContractClientSignMessage> getContractSignMessages() {
		return contractSignMessages;
	}

	public void setContractSignMessages(List<ContractClientSignMessage> contractSignMessages) {
		this.contractSignMessages = contractSignMessages;
	}
}
