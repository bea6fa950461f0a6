/*
 * Empty subclass; all behaviour comes from KeyParameterBase.
 */
package cn.org.bjca.wsecx.core.crypto.params;

public class DESParameters
    extends KeyParameterBase
{
}
