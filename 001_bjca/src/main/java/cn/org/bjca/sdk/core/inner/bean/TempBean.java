package cn.org.bjca.sdk.core.inner.bean;

import java.io.Serializable;

/**
 * 临时数据
 */
public class TempBean implements Serializable {

}
