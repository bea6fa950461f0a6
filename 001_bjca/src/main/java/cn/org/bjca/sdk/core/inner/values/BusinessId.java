/*
 * Integer constants that identify SDK business operations: fetching user info, downloading,
 * recovering, updating and saving certificates, stamp handling and cookie storage. Values rise
 * from 0x64 (100 decimal) to 0x71, and 0x6f is not used.
 */
package cn.org.bjca.sdk.core.inner.values;

public final class BusinessId {

    public static final int GET_USER_INFO = 0x64;//用户信息
    public static final int CERT_DOWN_LOAD = 0x65;//证书下载
    public static final int CERT_RECOVER = 0x66;//证书恢复
    public static final int SET_CERT_STAMP = 0x67;//设置印章
    public static final int STAMP_GET = 0x68;//获取图片印章
    public static final int GET_CLIENT_ID = 0x69;//获取ClientId

    public static final int EXIT_SDK = 0x6a;//退出SDK
    public static final int BIND_AGAIN = 0x6a;//清除图片印章（已设置印章，再次重置图片印章）
    public static final int UPLOAD_KEY = 0x6a;

    public static final int DOWNLOAD_WSECXCERT = 0x6b;//下载密评密管联合证书
    public static final int SAVE_COOKIE = 0x6c;//保存 Cookie
    public static final int GET_COOKIE = 0x6d;//获取 Cookie
    public static final int GET_HEAD = 0x6e;
    public static final int CERT_UPDATE = 0x70;//证书更新
    public static final int CERT_SAVE = 0x71;//证书保存

}
