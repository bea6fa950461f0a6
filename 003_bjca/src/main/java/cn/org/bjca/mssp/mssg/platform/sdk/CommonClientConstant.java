/*
 * Holds the constants that the SDK's client code shares for building and reading platform
 * requests. They cover message keys, service paths, protocol header names, buffer and frame sizes,
 * and enumerated codes for authentication policy, seal placement, identity types, request types,
 * statuses and algorithms. Almost every code is a String, even where it looks numeric, so a value
 * parsed from a message must be compared with equals, not ==. Fields declared final with a literal
 * are compile-time constants that javac copies into every class using them, so changing one means
 * recompiling those callers. The non-final static fields are shared mutable state that any code in
 * the process can reassign.
 */
package cn.org.bjca.mssp.mssg.platform.sdk;

public class CommonClientConstant {
    /*消息体*/
    public final static String REQUEST_MESSAGE_KEY = "requestMessage";
    public final static String RESPONSE_MESSAGE_KEY = "responseMessage";
    /*外部服务地址*/
    public static String SERVICE_TYPE_MSSGP = "/mssgpdf";
    public static String SERVICE_TYPE_MSSGP_SINGLE = "/mssgpdf/single";
    public static String SERVICE_TYPE_MSSGP_ZIP = "/mssgpdf/zip";
    public static String SERVICE_TYPE_MSSGP_JSON = "/mssgpdf/json";
    public static String SERVICE_TYPE_MSSGP_ANYSIGN = "/anysign/signpdf";
    public static String SERVICE_TYPE_UAMS = "/uams/addtrustuser";
    public static String SERVICE_TYPE_MSSPSERVICE = "/MSSPServer";
    public static String SERVICE_TYPE_MSSPFILESERVICE = "/MSSPFileServer";
    /*HEADER常量*/
    public static String HEADER_VERSION = "mssg-version";
    public static String HEADER_TYPE = "mssg-type";
    public static String HEADER_APPID = "mssg-appid";
    public static String HEADER_STATUSCODE = "mssg-retcode";
    public static String HEADER_STATUSMSG = "mssg-message";

    /**
     * Used as a byte count; if it serves as a copy chunk, a 10000-byte stream takes three reads:
     * 4096 + 4096 + 1808.
     */
    public static final int BUFFER_SIZE = 4096;
    /**
     * Pattern letters follow the JDK date-format convention: MM is month, mm is minute, and HH is
     * the 0–23 hour. A formatted value is always 19 characters long: 4+1+2+1+2+1+2+1+2+1+2.
     */
    public static String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /**
     * The five policy codes run from "1" to "5" as strings; "1" here is unrelated to the other "1"
     * codes below, so the field a value came from decides its meaning.
     */
    public final static String AUTH_POLICY_NO = "1";//无认证
    public final static String AUTH_POLICY_KEY = "2";//密钥认证
    public final static String AUTH_POLICY_PHONE = "3";//短信验证码认证
    public final static String AUTH_POLICY_SERVER = "4";//服务器验证码认证
    public final static String AUTH_POLICY_TOKEN = "5";//认证token

    /**
     * Location type picks how a seal is placed: by keyword or by rectangle coordinates. It shares
     * the values "1" and "2" with other rule groups.
     */
    public final static String RULE_LOCATIONTYPE_KEYWORD = "1";//关键字定位
    public final static String RULE_LOCATIONTYPE_RECTANGLE = "2";//坐标定位

    /**
     * The move codes form one value space with the overlap and across codes below. "1", "2" and
     * "3" are digits, while the across-keyword codes are the letters "R" and "L", so the full set
     * mixes digits and letters.
     */
    public final static String RULE_MOVETYPE_DOWN = "2";//印章向下偏移
    public final static String RULE_MOVETYPE_RIGHT = "3";//印章向右偏移

    /**
     * Overlap takes "1", which is absent from the down and right codes above, so all five move
     * values are distinct.
     */
    public final static String RULE_MOVETYPE_OVERLAP = "1";//覆盖关键字
    public final static String RULE_MOVETYPE_ACROSS_RIGHT = "R";//跨关键字右侧
    public final static String RULE_MOVETYPE_ACROSS_LEFT = "L";//跨关键字左侧

    /**
     * Search order codes reuse "1", "2" and "3"; only the surrounding field tells them apart from
     * the location and move codes.
     */
    public final static String RULE_SEARCHORDER_POSITIVE = "1";//正向查找
    public final static String RULE_SEARCHORDER_REVERSE = "2";//反向查找
    public final static String RULE_SEARCHORDER_ALL = "3";//全部查找

    /**
     * Identity type codes are uppercase words or abbreviations. Matching with equals is
     * case-sensitive, so "sf" would not match ID_TYPE_SF.
     */
    public final static String ID_TYPE_SF = "SF";//身份证
    public final static String ID_TYPE_ANONYMOUS = "ANONYMOUS";//匿名用户
    public final static String ID_TYPE_USERID = "USERID";//masaas userid
    public final static String ID_TYPE_ORG = "ORG";//机构
    public final static String ID_TYPE_GS = "GS";//职工
    public final static String ID_TYPE_TAX = "TAX";//税务号
    public final static String ID_TYPE_USC = "USC";//社会信用代码
    /**
     * Charset name accepted by String.getBytes and new String(byte[], String). A Chinese character
     * takes three bytes in UTF-8, so byte lengths and character counts differ.
     */
    public static final String CODING = "UTF-8";
    /**
     * Kept as text to match the textual status carried in responses, rather than an int HTTP
     * status.
     */
    public static final String SUCCESS = "200";//http请求成功

    /**
     * A fixed byte length for an encoded user name. Under CODING, ten Chinese characters take 30
     * bytes and fit; eleven take 33 and would exceed it.
     */
    public static final int PERSON_USERNAME_SIZE = 32; //个人用户名编码成字节数组的满长度32
    /**
     * Size in bytes of the file data header, taken from its own comment; the header and the length
     * field below give fixed offsets into a file frame.
     */
    public static final int HEADER_SIZE = 1024; //文件数据头长度
    /**
     * Four bytes hold exactly one Java int, so a file size written in this field cannot exceed
     * Integer.MAX_VALUE if read as a signed int.
     */
    public static final int CONTEXT_LENGTH_SIZE = 4; //文件大小长度

    /**
     * These are SDK codes for certificate-store formats, not the KeyStore.getInstance type names
     * ("PKCS12", "JKS"), so a caller has to map them before opening a store.
     */
    public static final String P12_TYPE = "1";
    public static final String JKS_TYPE = "2";

    /**
     * Numeric request types are grouped by leading digit in the shown values: 1xx for cloud seal
     * and PDF jobs, 2xx for contract signing, 3xx for enterprise management, and 5xx for anysign.
     * Codes are not declared in numeric order, so search by value rather than position.
     */
    public static final String REQUEST_TYPE_PDFVIEW = "101";//pdf浏览上传PDF文档
    public static final String REQUEST_TYPE_SIGNSEAL_STATUS = "102";//查询印章签署任务状态
    public static final String REQUEST_TYPE_CLOUDSEALUPLOADDOC = "103";//单印章上传PDF文档
    public static final String REQUEST_TYPE_CLOUDSEALCOMMITSIGN = "104";//单印章提交签署任务
    public static final String REQUEST_TYPE_CLOUDSEALPDFSIGN = "105";//pdf签署
    /**
     * The test variant is the production code "105" with a leading "9". It is a distinct
     * four-character string, so a handler keyed on "105" does not see it.
     */
    public static final String REQUEST_TYPE_CLOUDSEALPDFSIGN_TEST = "9105";//pdf签署（测试）

    public static final String REQUEST_TYPE_CLOUDTEMPLATE = "106";//模版申请
    public static final String REQUEST_TYPE_CLOUDDTEMPLATE_SIGN = "107";//模版签署
    public static final String REQUEST_TYPE_CLOUDCLIENT_DIGEST = "108";//云签章客户端pdf签署步骤1
    /**
     * Step two of the client signing flow uses "199", not the next number after step one's "108",
     * so the two steps are not adjacent codes.
     */
    public static final String REQUEST_TYPE_CLOUDCLIENT_SIGN = "199";//云签章客户端pdf签署步骤2
    public static final String REQUEST_TYPE_CLOUDWORDSIGN = "110";//word文件云签章
    public static final String REQUEST_TYPE_CLOUDSEAL_SENDHASH = "111";//pdf签署数字摘要步骤
    public static final String REQUEST_TYPE_CLOUDSEAL_MULTISIGN = "112";//pdf多证书签
    public static final String REQUEST_TYPE_CLOUDSEAL_AUTHINIT = "113";//云签章认证初始化
    public static final String REQUEST_TYPE_CLOUDSEAL_ENTERPRISEAUTHSIGN = "114";//APP方式云签章认证
    public static final String REQUEST_TYPE_CLOUDSEALPDFSIGN_WITHBUSSINESSINFO = "115";//分步签署PDF文件,上传业务数据
    public static final String REQUEST_CLOUDSEAL_TYPE_PDFVERIFIY = "116";//云签章PDF签名验签
    public static final String REQUEST_TYPE_CLOUDSEAL_CLIENTDIGEST = "117";//移动端云签章PDF签署文档，计算待签名数字摘要
    public static final String REQUEST_TYPE_CLOUDSEAL_CLLIENTSIGN = "118";//移动端云签章，提交签名数据
    public static final String REQUEST_TYPE_CLOUDSEAL_BATCHTEMPLATE_SIGN = "120";  //批量模版提交签名
    public static final String REQUEST_TYPE_CLOUDSEAL_BATCHCOMMITSIGN = "121";  //批量任务提交
    public static final String REQUEST_TYPE_CLOUDSEAL_BATCH_UPLOADDOC = "122";  //批量模版上传
    public static final String REQUEST_TYPE_CLOUDSEAL_BATCHGETSTATUS = "123";  //批量任务结果查询
    public static final String REQUEST_TYPE_CLOUDSEAL_AUTHTOKENSIGN = "124";  // 电子印章权限令牌签署文档
    public static final String REQUEST_TYPE_SAVEPDF_FORSIGN = "125"; //公有云保存PDF模板文档
    public static final String REQUEST_TYPE_BATCH_MULTIUSERSIGN = "126";//批量多用户签署pdf（合同签署专用）
    public static final String REQUEST_TYPE_PDF_GETKEYWORD_LOCATION = "127";//获取pdf文档关键字位置
    public static final String REQUEST_TYPE_PDF_KEYWORD_LOCATIONS = "128";//根据关键字获取定位信息列表

    public static final String REQUEST_TYPE_CLOUDSEAL_BATCHMULITSIGN = "130";  //批量任务提交

    public static final String REQUEST_TYPE_CLOUDSEAL_AUTHTOKENSIGNV2 = "131";  // 电子印章权限令牌签署文档V2（增加数字签名算法和证书链）

    public static final String REQUEST_TYPE_BATCH_ENTAUTHMULTISIGN = "132";//批量多用户签署pdf（用于企业批量授权多用户签）

    public static final String REQUEST_TYPE_PERSONAL_BATCHCOMMITSIGN = "133"; //个人批量pdf签署提交（预加锁）

    public static final String REQUEST_TYPE_PERSONAL_BATCH_UPLOADDOC = "134"; //个人批量pdf签署上传文档

    public static final String REQUEST_TYPE_PERSONAL_BATCHGETSTATUS = "135";//个人批量pdf签署查询结果

    public static final String REQUEST_TYPE_CLOUDSEAL_IMAGESSIGN = "136";//图章印章以及扫描手写签名PDF文档批量签章

    public static final String REQUEST_TYPE_CLOUDSEAL_MULTIPAGESIGN = "137";//图章印章以及扫描手写签名PDF文档多页批量签章

    public static final String REQUEST_TYPE_CLOUDSEAL_MULTIPAGE_IMAGESSIGN = "138";//外部文件服务器下载图片批量签章（支持pdf、ofd格式）

    public static final String REQUEST_TYPE_BATCH_PERSONAL_ASYNCSIGN_ADDJOB="139";//批量签署（个人身份）提交签署任务(外部PDF文档)
    
    /**
     * This constant lacks the REQUEST_TYPE_ prefix and sits between 139 and 140, though its value
     * is "145".
     */
    public static final String BPASYNCSIGNADDJOBWITHINFOANDDATE="145";//个人对附加文本(业务)数据加签并可修改签署时间

    public static final String REQUEST_TYPE_BATCH_PERSONAL_ASYNCSIGN_GETRESULT="140";//批量签署（个人身份）获取签署结果（外部PDF文档）

    public static final String REQUEST_TYPE_BATCH_PERSONAL_SYNCSIGN="141";//批量个人手签响应签章（外部PDF文档）

    public static final String REQUEST_TYPE_ENTERPRISE_SYNCSIGN="142";//批量企业手签响应签章（外部PDF文档）
    
    /**
     * Shares its comment with "142", but the two are separate codes and must be dispatched
     * separately.
     */
    public static final String REQUEST_TYPE_ENTERPRISE_SYNCSIGN_V2="148";//批量企业手签响应签章（外部PDF文档）

    public static final String REQUEST_TYPE_CLOUDSEAL_AUTHTOKENSIGNWITHEXTTEXT = "143";//对pdf文档签署并获取原文,支持避让

    public static final String REQUEST_TYPE_CLOUDSEALPDFSIGN_WITHBUSSINESSINFO2 = "144";//分步签署PDF文件,上传业务数据(支持文本域和避让)

    /**
     * The only 4xx code shown; its comment names two routing targets rather than describing an
     * operation.
     */
    public static final String REQUEST_TYPE_CLOUDSEAL_SIGNDATA = "401";//phalanxsignplat-->signelecessjobservice

    public static final String REQUEST_TYPE_CLOUDSEAL_ESSSIGN = "146";//电子文档签章sdk对接

    public static final String REQUEST_TYPE_CLOUDSEAL_ESSSIGN_ADDJOB = "147";//电子文档签章sdk对接

    public static final String REQUEST_TYPE_CLOUDSEAL_GETENTERPRISESEAL = "119";//获取企业印章信息

    /**
     * Enterprise management codes run from "301" to "312" with gaps at "308". The enterprise seal
     * lookup uses "119" and sits in the 1xx range although it is declared here.
     */
    public static final String REQUEST_TYPE_ENTERPRISE_ADDENTERPRISE = "301";//新增企业信息
    public static final String REQUEST_TYPE_ENTERPRISE_DELENTERPRISE = "302";//删除企业信息
    public static final String REQUEST_TYPE_ENTERPRISE_ADDENTERPRISEUSER = "303";//新增企业用户信息
    public static final String REQUEST_TYPE_ENTERPRISE_DELENTERPRISEUSER = "304";//删除企业用户信息
    public static final String REQUEST_TYPE_CLOUDSEAL_GETENTERPRISEINFO = "305";//获取企业信息
    public static final String REQUEST_TYPE_ENTERPRISE_UPDATEENUSERINFO = "306";//修改企业用户信息
    public static final String REQUEST_TYPE_GETENTERPRISESEAL_WITHCREDITANDRULE = "307";//根据企业印章获取电子印章/单位信用代码

    public static final String REQUEST_TYPE_APPLYENTP10 = "309";//企业证书申请

    public static final String REQUEST_TYPE_IMPORTENTCERT = "310";//企业证书下载

    public static final String REQUEST_TYPE_UPDATEMSSPUESRAUTHCODE = "311";//修改mssp用户授权码

    public static final String REQUEST_TYPE_ENTERPRISE_DELENUSERINFO = "312";//删除企业用户信息

    /**
     * Codes "501" to "505" cover the anysign requests; the job-adding variants "502" and "504"
     * pair with the result lookup "503".
     */
    public static final String REQUEST_TYPE_ANYSIGN_PDFSIGN = "501";//anysign pdf签章

    public static final String REQUEST_TYPE_ANYSIGN_WITHCHALLENGECODE_ADDJOB = "502";//带挑战码请求签章(业务接口)

    public static final String REQUEST_TYPE_ANYSIGN_WITHCHALLENGECODE_GETRESULT = "503";//获取签署结果

    public static final String REQUEST_TYPE_ANYSIGNENC_WITHCHALLENGECODE_ADDJOB = "504";//带挑战码请求加密签章(业务接口)

    public static final String REQUEST_TYPE_ANYSIGNENC = "505";//anysign 内容加密签章

    /**
     * Contract-system codes "201" and "202" sit apart from the cloud-seal PDF and template codes
     * "105" and "106", although the operations have similar comments.
     */
    public static final String REQUEST_TYPE_CONTRACTSIGN = "201";//合同签署系统pdf签署

    public static final String REQUEST_TYPE_CONTRACTTEMPLATE_SIGN = "202";//合同签署系统模板签署

    /**
     * Data type tells whether a payload is plain text, raw bytes or a precomputed hash.
     */
    public static final String DATA_TYPE_PLAIN = "PLAIN";
    public static final String DATA_TYPE_BYTE = "BYTE";
    public static final String DATA_TYPE_HASH = "HASH";

    /**
     * Operation types combine as base forms and AUTHORIZE_ variants, giving four signing values
     * plus AUTH.
     */
    public static final String OPER_TYPE_AUTH = "AUTH";
    public static final String OPER_TYPE_SIGN = "SIGN";
    public static final String OPER_TYPE_AUTHORIZE_SIGN = "AUTHORIZE_SIGN";
    public static final String OPER_TYPE_SIGN_DOCU = "SIGN_DOCU";
    public static final String OPER_TYPE_AUTHORIZE_SIGN_DOCU = "AUTHORIZE_SIGN_DOCU";

    /**
     * Two status vocabularies coexist: NORMAL, STOP and DELETED here, and ACTIVE and LOCKED below.
     * A status string must be checked against the set the responding interface uses.
     */
    public static final String USERSTATUS_NORMAL = "NORMAL";
    /**
     * Unlike its neighbours this constant has no USERSTATUS_ prefix, but it sits in the same group
     * of user status values.
     */
    public static final String STOP = "STOP";
    public static final String USERSTATUS_DEL = "DELETED";
    public static final String USERINFO_TYPE_STATUS = "STATUS";
    public static final String USERINFO_TYPE_MOBLIE = "MOBLIE";
    public static final String USERINFO_TYPE_DELETE = "DELETE";

    /**
     * "ACTIVE" is the value of USER_STATUS_FREE, so the field name and the string it carries
     * differ.
     */
    public static final String USER_STATUS_LOCKED = "LOCKED";    //用户证书被锁
    public static final String USER_STATUS_FREE = "ACTIVE";    //用户状态正常

    /**
     * Platform request types are named strings, not numbers. Most are uppercase, but several use
     * mixed case ("AuthorizePersonEssSign", "AddFaceData4User"), and equality checks are
     * case-sensitive.
     */
    public static final String REQUEST_TYPE_MSSG_GENRANDOM = "GENRANDOM";//云平台EVE0
    public static final String REQUEST_TYPE_MSSG_SIGNDATA4USER = "SIGNDATA4USER";//云平台EVE1
    public static final String REQUEST_TYPE_MSSG_SIGNDATA4USER4ESS = "SIGNDATA4USER4ESS";//云平台安卓SDK HASH签名服务
    public final static String REQUEST_TYPE_MSSG_AUTHPERSON_ESS = "AuthorizePersonEssSign";//个人授权签章提交并获取签署结果
    public final static String REQUEST_TYPE_MSSG_ADDSIGNDATAGROUP = "ADDSIGNDATAGROUP";//个人对附加文本数据加签(业务)
    public static final String REQUEST_TYPE_MSSG_GETSIGNGROUPRESULT = "GETSIGNGROUPRESULT";//云平台EVE2
    public static final String REQUEST_TYPE_MSSG_ADDSIGNDATAGROUPWITHAUTH = "ADDSIGNDATAGROUPWITHAUTH";//个人对附加文本数据加签(授权接口)
    /**
     * The value "GETSIGNGROUPRESULTWITHAUTH" differs from the field name; the value is what goes
     * on the wire.
     */
    public static final String REQUEST_TYPE_MSSG_SIGNDATAGROUP_GETRESULT = "GETSIGNGROUPRESULTWITHAUTH";//个人对附加文本数据加签获取签署结果(授权接口)
    public static final String REQUEST_TYPE_MSSG_GETSIGNGROUPSTATUS = "GETSIGNGROUPSTATUS";//云平台EVE3
    public static final String REQUEST_TYPE_MSSG_GETSIGNDATA = "GETSIGNDATA";//云平台EVE4
    public static final String REQUEST_TYPE_MSSG_VERIFYCERT = "VERIFYCERT";//云平台EVE5
    public static final String REQUEST_TYPE_MSSG_UPDATEUSERINFO = "UPDATEUSERINFO";//云平台EVE6
    public static final String REQUEST_TYPE_MSSG_ADDTRUSTUSER = "ADDTRUSTUSER";//云平台EVE7
    public static final String REQUEST_TYPE_MSSG_AUTHORIZESIGNESS = "AuthorizeSignEss";//云平台EVE8
    public static final String REQUEST_TYPE_MSSG_HASH4ESS = "CreateHash4Ess";//云平台安卓HASH签名服务
    public static final String REQUEST_TYPE_MSSG_GENUSERCOLOCATIONKEY = "GENUSERCOLOCATIONKEY";//云平台EVE10
    public static final String REQUEST_TYPE_MSSG_SIGNDATA = "SIGNDATA";//云平台EVE11
    public static final String REQUEST_TYPE_MSSG_USERAUTHSIGN = "USERAUTHSIGN";//云平台EVE12
    public static final String REQUEST_TYPE_MSSG_VERIFYSIGN = "VERIFYSIGN";//云平台EVE13
    public static final String REQUEST_TYPE_MSSG_VERIFYSIGNALG = "VERIFYSIGNALG";//云平台EVE13
    public static final String REQUEST_TYPE_MSSG_GETUSERINFO = "GETUSERINFO";//云平台EVE14
    public static final String REQUEST_TYPE_MSSG_ADDANONYMOUSUSER = "ADDANONYMOUSUSER";//云平台EVE16
    public static final String REQUEST_TYPE_MSSG_GETSIGNSEALDATA = "GETSIGNSEALDATA";//云平台EVE17
    public static final String REQUEST_TYPE_MSSG_GETSIGNSEALDATA4ESS = "GETSIGNSEALDATA4ESS";//安卓电子签章SDK获取P1值服务
    public static final String REQUEST_TYPE_MSSG_CHANGEUSERINFO = "CHANGEUSERINFO";//云平台EVE18
    public static final String REQUEST_TYPE_MSSG_GETENTERPRISESEAL = "GETENTERPRISESEAL";//云平台EVE19
    public static final String REQUEST_TYPE_MSSG_ADDENTERPRISEBYKEY = "ADDENTERPRISEBYKEY";//云平台EVE20
    public static final String REQUEST_TYPE_MSSG_INITAUTH = "INITAUTH";//云平台EVE21
    /**
     * The value is "GETENTSIGNSEALDATA", shorter than the field name. Its trailing comment repeats
     * EVE21 from INITAUTH, so the comment tag does not identify the request uniquely.
     */
    public static final String REQUEST_TYPE_MSSG_ENTERPRISE_GETSIGNSEALDATA = "GETENTSIGNSEALDATA";//云平台EVE21
    public static final String REQUEST_TYPE_MSSG_SIGNTSS = "SIGNTSS";//云平台EVE23
    public static final String REQUEST_TYPE_MSSG_REQUESTCERT = "REQUESTCERT";//云平台EVE24
    public static final String REQUEST_TYPE_MSSG_REQUESTCERTWITHTIME = "REQUESTCERTWITHTIME";//云平台EVE25
    public static final String REQUEST_TYPE_MSSG_REQUESTENTERPRISEDEPOSITCERT = "REQUESTENTERPRISEDEPOSITCERT";//云平台EVE26
    public static final String REQUEST_TYPE_MSSG_ENTERPRISEDEPOSITSIGN = "ENTERPRISEDEPOSITSIGN";//云平台EVE27
    /**
     * Sends "DELETEENTERPRISEDEPOSITCERT", which includes DEPOSIT although the field name does
     * not.
     */
    public static final String REQUEST_TYPE_MSSG_DELETEENTERPRISECERT = "DELETEENTERPRISEDEPOSITCERT";//云平台EVE28
    public static final String REQUEST_TYPE_MSSG_REQUESTENCERT = "REQUESTENCERT";//云平台EVE29
    public static final String REQUEST_TYPE_MSSG_ONECERTSIGNDATA = "ONECERTSIGNDATA";//云平台EVE30
    public static final String REQUEST_TYPE_MSSG_GETUSERINFOANDSTATE = "GETUSERINFOANDSTATE";//云平台EVE31
    //设备管理
    public final static String REQUEST_TYPE_MSSG_QUERYUSERDEVICE = "QUERYUSERDEVICE";//云平台查询用户设备
    public final static String REQUEST_TYPE_MSSG_QUERYUSERDEVICECERT = "QUERYUSERDEVICECERT";//云平台查询用户设备证书
    public final static String REQUEST_TYPE_MSSG_DELETEUSERDEVICECERT = "DELETEUSERDEVICECERT";//云平台删除用户设备证书
    //企业授权
    public final static String REQUEST_TYPE_MSSG_AUTHSIGN4ENTERPRISE = "AUTHSIGN4ENTERPRISE";  // 电子印章权限令牌签署文档
    public final static String REQUEST_TYPE_MSSG_AUTHSIGN4ENT = "AUTHSIGN4ENT";  // 使用电子印章
    //------------------------单位证书接口start-----------------------------
    public final static String REQUEST_TYPE_MSSG_ADDTRUSTUSERV2 = "ADDTRUSTUSERV2";//单位证书增加用户不需要上传证书base64
    public final static String REQUEST_TYPE_MSSG_VERIFYCERTV2 = "VERIFYCERTV2";//单位证书验证证书
    public final static String REQUEST_TYPE_MSSG_VERIFYSIGNV2 = "VERIFYSIGNV2";//单位证书验签
    public final static String REQUEST_TYPE_MSSG_SIGNDATA4USERV2 = "SIGNDATA4USERV2";//单位证书分步签名第一步
    public final static String REQUEST_TYPE_MSSG_GETSIGNDATAV2 = "GETSIGNDATAV2";//单位证书分步签名第二步
    public final static String REQUEST_TYPE_MSSG_GETSIGNSEALDATAV2 = "GETSIGNSEALDATAV2";//单位证书签名
    //------------------------单位证书接口end-----------------------------
    public static final String REQUEST_TYPE_MSSG_VERIFYTSSSIGN = "VERIFYTSSSIGN";//TSS验签
    public static final String REQUEST_TYPE_MSSG_UPDATEAUTHCERTPIN = "UPDATEAUTHCERTPIN";//修改授权证书口令验证策略
    /**
     * The face requests use mixed-case values, unlike most of this group.
     */
    public static final String REQUEST_TYPE_MSSG_ADDFACEDATA4USER = "AddFaceData4User";//上传头像
    public static final String REQUEST_TYPE_MSSG_COMPAREUSERFACE = "CompareUserFacePicture";//人脸比对


    /**
     * Key algorithm families; each has its matching signature algorithm name below.
     */
    public static final String CERT_TYPE_RSA = "RSA";
    public static final String CERT_TYPE_SM2 = "SM2";

    /**
     * These use the "<digest>With<key>" form that java.security.Signature.getInstance accepts for
     * RSA; the provider lookup ignores case.
     */
    public static final String SIGNALG_RSA256 = "SHA256WithRSA";  //rsa 摘要+sha256
    public static final String SIGNALG_RSA = "SHA1WithRSA";
    public static final String SIGNALG_MD5RSA = "MD5WithRSA";
    /**
     * SM2 with SM3 is not supplied by the standard JDK providers, so resolving this name through
     * Signature needs an added provider.
     */
    public static final String SIGNALG_SM2 = "SM3WithSM2";
    /**
     * Digest names are written without a hyphen, unlike the standard JCA names "SHA-1" and
     * "SHA-256".
     */
    public static final String HASH_SHA1 = "SHA1";
    public static final String HASH_SHA256 = "SHA256";
    public static final String HASH_SM3 = "SM3";

    /**
     * These relative paths have no leading slash, unlike the SERVICE_TYPE paths above, so a joined
     * URL takes its separator from the base address.
     */
    public static final String MSSP_SERVICE_URL_UPLOADDOC = "signService/sign";
    public static final String MSSP_SERVICE_URL_QUERYSTATUS = "signService/queryjobstatus";
    public static final String MSSP_SERVICE_URL_GETSIGNDETAIL = "signService/getsigndocujobsdetail";
    public static final String MSSP_SERVICE_URL_LOGMULTISIGN = "logSign/logMultiSign";
    public static final String MSSP_SERVICE_URL_COMMITSIGN = "asyncSignService/commitsign";
    public static final String MSSP_SERVICE_URL_BATCHCOMMITSIGN = "asyncSignService/batchCommitSign";
    public static final String MSSP_SERVICE_URL_GETCERT = "signService/enterpriseCert";
    public static final String MSSP_SERVICE_URL_GETSEAL = "signService/enterpriseStamp";
    public static final String MSSP_SERVICE_URL_GETSEALBYCERT = "signService/getEnterpriseStampByCert";
    /**
     * The path segment "enterprisrAuth" is used here exactly as spelled. The server route must
     * match it, so it cannot be corrected on one side only.
     */
    public static final String MSSP_SERVICE_URL_AUTHINIT = "enterprisrAuth/initAuth";
    public static final String MSSP_SERVICE_URL_ENTERPRISEAUTH = "enterprisrAuth/authEnterpriseUser";
    public static final String MSSP_SERVICE_URL_ADDENTERPRISE = "enterpriseManage/addEnterprise";
    public static final String MSSP_SERVICE_URL_ADDENTERPRISEBYKEY = "enterpriseManage/addEnterpriseByKey";
    public static final String MSSP_SERVICE_URL_ADDENTERPRISEUSER = "enterpriseManage/addEnterpriseUser";
    public static final String MSSP_SERVICE_URL_DELENTERPRISE = "enterpriseManage/delEnterprise";
    public static final String MSSP_SERVICE_URL_GETENTERPRISEINFO = "enterpriseManage/getEnterpriseInfo";

    public static final String MSSP_SERVICE_URL_GETSEALWITHSIGNDATA = "signService/getEnterpriseStampWithSignData";
    //控件申请签名
    public static final String MSSP_SERVICE_URL_SIGNDATA = "signData/signAutoSync";
    public static final String MSSP_SERVICE_URL_AUTHSIGN4ENTERPRISE = "enterprisrAuth/authSign4Enterprise";

    /**
     * A mixed-case operation name string, separate from the numeric code "311" whose comment
     * describes the same kind of change. The two are different values, so each must be matched in
     * the form its interface expects.
     */
    public static final String UPDATEMSSPUSERAUTHCODE = "UpdateMsspUserAuthCode";
}
