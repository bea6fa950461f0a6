package cn.org.bjca.mssp.server.protocol.manager;

import java.util.ArrayList;
import java.util.List;

import cn.org.bjca.mssp.sdk.bean.UserInfo;
import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

/**
 * count is the number of all users; users holds only the page that was asked for.
 */
public class GetUsersResponse extends MSSPResponseBase {
	private int count;
	private List<UserInfo> users;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public List<UserInfo> getUsers() {
		if (users == null) {
			users = new ArrayList<UserInfo>();
		}
		return users;
	}

	public void setUsers(List<UserInfo> users) {
		this.users = users;
	}
}
