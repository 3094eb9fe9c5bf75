package cn.tordarel.auth;

/**
 * 授权验证
 */
public class AuthClass {

    /**
     * 加载动态链接库
     * @param path [String] 库路径
     * @return [boolean] true 成功 false 失败
     */
    public static boolean load(String path){
        try{
            // Error is caught too, as a bad library throws UnsatisfiedLinkError, not Exception.
            System.load(path);
        }catch (Exception | Error e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
    /**
     * 获取 ABI 类型
     */
    public static native int getABIType();

}
