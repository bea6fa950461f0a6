/*
 * Request carrying one sign job id on top of the fields inherited from AsmsMssgBaseRequest.
 */
package cn.org.bjca.mssp.mssg.asms.bean;

public class GetSignResultRequest extends AsmsMssgBaseRequest {

	private String signJobId;

	public String getSignJobId() {
		return signJobId;
	}

	public void setSignJobId(String signJobId) {
		this.signJobId = signJobId;
	}
}
