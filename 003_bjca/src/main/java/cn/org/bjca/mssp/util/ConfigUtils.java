/*
 * Loads one properties file from the classpath into a lazily created singleton and serves string,
 * integer and boolean lookups from it, each falling back to a caller-given default. getInstance
 * must be called first: it builds the instance, whose constructor fills the shared Properties, and
 * the getters then read that map. The typed getters both go through getConfig, so the default is
 * applied before any conversion. A missing or unreadable file makes the getInstance call throw a
 * RuntimeException.
 */
package cn.org.bjca.mssp.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

public class ConfigUtils {

    private Logger log = Logger.getLogger(ConfigUtils.class);

    /**
     * 配置文件名，从类路径中加载
     */
    private static final String CONFIG_FILE_NAME = "msspConfig.properties";

    /**
     * 单实例变量
     */
    private static ConfigUtils instance;

    /**
     * 配置内容
     */
    private static Properties properties;

    /**
     * 构造函数，加载配置文件到内存中
     */
    private ConfigUtils() {
        String fileName = CONFIG_FILE_NAME;
        InputStream inputStream;
        inputStream = ConfigUtils.class.getClassLoader().getResourceAsStream(fileName);
        properties = new Properties();
        try {
            // A missing resource yields a null stream, so it is turned into an IOException to
            // reach the same log-and-fail path as a read error.
            if (inputStream == null) {
                throw new IOException(fileName);
            }
            properties.load(inputStream);
        } catch (IOException e) {
            log.error("配置文件未找到", e);
            // The cause is logged but not attached, so callers see only the generic message;
            // instance stays null, so a later getInstance call tries the load again.
            throw new RuntimeException("配置文件读取错误");
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                    // nothing more to do once the stream cannot be closed
                }
            }
        }

    }

    /**
     * 获得实例对象
     *
     * @return 单实例对象
     */
    public static synchronized ConfigUtils getInstance() {
        // The synchronized method makes the null check and the creation atomic, so concurrent
        // first calls still load the file only once on success.
        if (instance == null) {
            instance = new ConfigUtils();
        }
        return instance;
    }

    /**
     * 读取配置文件，如果没有读到则返回默认值
     *
     * @param configName 配置名称
     * @param defValue   配置默认值
     * @return 配置值
     */
    public String getConfig(String configName, String defValue) {
        String ret = null;

        ret = properties.getProperty(configName);
        // An absent key returns the default, which may itself be null.
        if (ret == null) {
            log.debug("未能读取配置信息  " + configName + "，使用默认值：" + defValue);
            ret = defValue;
        }
        return ret;
    }

    /**
     * 读取配置文件，转化成整数
     *
     * @param configName 配置名称
     * @param defValue   配置默认值
     * @return 配置值
     */
    public int getConfigInt(String configName, String defValue) {
        String retStr = getConfig(configName, defValue);

        // Parses either the stored value or the default, e.g. key absent with default "30" gives
        // 30; non-numeric text throws NumberFormatException.
        return Integer.parseInt(retStr);
    }

    /**
     * 读取配置信息，转化为Boolean
     *
     * @param configName 配置名称
     * @param defValue   配置默认值
     * @return 配置值
     */
    public boolean getConfigBool(String configName, String defValue) {
        String retStr = getConfig(configName, defValue);

        // Lower-cases first, so "TRUE" reaches the comparison as "true"; an absent key with a null
        // default fails here on toLowerCase.
        return StringUtils.compare(retStr.toLowerCase(), "true");
    }
}
