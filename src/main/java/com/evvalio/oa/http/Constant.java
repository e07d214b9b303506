/*
 * Holds mutable static settings shared across the HTTP layer: the API and image base URLs picked
 * by setBaseUrl, the current province, and checks on integer type codes.
 */
package com.evvalio.oa.http;

public class Constant {

    public static String BASEURL = "http://api-staging.example/";


    public static String BASEURL_IMG = "http://images.example";

    /**
     * Only the API base differs between the two branches; the image base is the same either way.
     * Code that read the fields before this call keeps the earlier values.
     */
    public static void setBaseUrl(boolean isFormalService) {
        if(!isFormalService){//测试地址
            BASEURL_IMG = "http://images.example";
            BASEURL = "http://api-staging.example/";

        }else{
            BASEURL = "https://api.example/";
            BASEURL_IMG = "http://images.example";
        }
        // If the system property oa.api.base or oa.img.base is set, it replaces the value chosen
        // above, whichever branch ran.
        BASEURL = System.getProperty("oa.api.base", BASEURL); BASEURL_IMG = System.getProperty("oa.img.base", BASEURL_IMG);
    }

    public static String PAY_BASEURL = "http://payments.example/";

    public static String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";

    public static String CURRENT_PROVINCENAME = "";
    public static int CURRENT_PROVINCEID;

    public static final String SYSTEM_TYPE = "android";


    //外部存储路径
    public static final String IMAGE_PATH = "/oaapp/image/";

    /**
     * Returns true only for type codes 1, 2, 3, 16, 67 and 68.
     */
    public static boolean isNormal(int type, String name) {
        if (type == 1 || type == 2 || type == 3 || type == 16 || type == 67 || type == 68) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only type 16 passes, and 16 is also accepted by isNormal.
     */
    public static boolean isOverTime(int type, String name) {
        if (type == 16) {
            return true;
        } else {
            return false;
        }
    }
}
