/*
 * Paging window for a user listing; index and count are ints that are 0 until set and have no
 * range check here.
 */
package cn.org.bjca.mssp.server.protocol.manager;

public class GetUsersTbs {
	// 起始位置
	private int index;
	// 所取条数
	private int count;

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
