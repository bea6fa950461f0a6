/*
 * Contract for forwarding an event name and arguments under a namespace.
 */
package cn.org.bjca.signet.component.core.interfaces;

public interface IWebView {

    public void transmit(String namespace, String eventName, String args);
}
