/*
 * Subclass of MSSPRequestBase that adds no members, so it carries only the inherited version and
 * extension map.
 */
package cn.org.bjca.mssp.server.protocol.base;

public class MSSPRequestUnAuthBase extends MSSPRequestBase {
       /**
        * 继承基类属性
        */
}
