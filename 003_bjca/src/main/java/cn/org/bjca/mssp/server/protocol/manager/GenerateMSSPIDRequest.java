package cn.org.bjca.mssp.server.protocol.manager;

/**
 * Empty class with no base; an instance carries no data.
 */
public class GenerateMSSPIDRequest {

}
