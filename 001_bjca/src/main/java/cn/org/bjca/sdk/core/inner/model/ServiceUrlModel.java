package cn.org.bjca.sdk.core.inner.model;

/**
 * 中台服务地址
 */
public class ServiceUrlModel {

    private static final ServiceUrlModel instance = new ServiceUrlModel();

    public static ServiceUrlModel getInstance() {
        return instance;
    }

    public String getQrContentUrl() {
        return ApiUrlModel.getInstance().getBaseUrl() + "am/v1/qrcode/getContent";
    }
}
