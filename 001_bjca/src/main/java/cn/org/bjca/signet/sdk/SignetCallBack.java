/*
 * Declares one callback per SDK operation, and each receives that operation's result. Login,
 * register and data signing each also have a separate QR-code variant.
 */
package cn.org.bjca.signet.sdk;

public interface SignetCallBack {

    void loginCallBack(ResultEntity resultEntity);

    void qrLoginCallBack(ResultEntity resultEntity);

    void registerCallBack(ResultEntity resultEntity);

    void qrRegisterCallBack(ResultEntity resultEntity);

    void signDataCallBack(ResultEntity resultEntity);

    void qrSignDataCallBack(ResultEntity resultEntity);

    void findBackUserCallBack(ResultEntity resultEntity);

    void signDocuCallBack(ResultEntity resultEntity);

    /**
     * The only callback that receives a SignImgEntity instead of a ResultEntity.
     */
    void setSignImageCallBack(SignImgEntity signImgEntity);

}
