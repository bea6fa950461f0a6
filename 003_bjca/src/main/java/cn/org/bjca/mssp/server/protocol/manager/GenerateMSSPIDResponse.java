package cn.org.bjca.mssp.server.protocol.manager;

/**
 * Empty class with no base; instances carry no data.
 */
public class GenerateMSSPIDResponse {

}
