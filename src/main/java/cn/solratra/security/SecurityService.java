/*
 * Holds one shared instance that apps use in a fixed order. init stores the context,
 * initFileDecrypt creates the single FileDecrypt for a chosen scheme, and getDecryptedBitmap and
 * destroy then delegate to it.
 */
package cn.solratra.security;

import android.graphics.Bitmap;

import cn.solratra.base.AppContext;

/**
 * 为提供加密资源解密服务
 * 
 */
public class SecurityService {

    /**
     * 用字节数组 加上32字节后面添加的代表它不是正常图片格式，增加破解难度
     */
    public static final int ENCRYPT_TYPE_ADDHEAD = 1;
    /**
     * 用字节数组 前面16字节跟 上包名的hashcode异或，这样破解时，如果不读适量前面代码，就很难解开，并且去掉头部16字节后，都是正常的图片字节码，破解难度变非常高
     */
    public static final int ENCRYPT_TYPE_XORHEAD = 2;

    /**
     * 异或算法处理的头部长度 
     */
    public static final int HANDLE_HEAD_NUM = 16;

    private AppContext appContext;
    private FileDecrypt fileDecrypt;

    private static SecurityService securityService;

    /**
     * Created lazily on the first call; each later call returns that same object.
     */
    public static SecurityService getInstance() {
        if (securityService == null) {
            securityService = new SecurityService();
        }
        return securityService;
    }

    private SecurityService() {
    }

    /**
     * 删除缓存解密过的文件，清除一些迹象，建议在activity的ondestoy方法中调用
     */
    public void destroy() {
        // Does nothing if no decryptor was created.
        if (fileDecrypt != null) {
            fileDecrypt.destroy();
        }

    }

    /**
     * 提供给开发者调用运行时解密的
     */
    public Bitmap getDecryptedBitmap(String imageFileName) {
        // Fails fast when initFileDecrypt has not run, instead of returning null.
        if (fileDecrypt == null) {
            throw new SecurityLibException("没有调用 initFileDecrypt 进行初始化文件解密");
        }

        return fileDecrypt.getDecryptedBitmap(imageFileName);
    }

    public void init(AppContext appContext) {
        this.appContext = appContext;
    }

    /**
     * 初始化解密方式
     * 
     * @param encryptType  解密方式，为 {@link SecurityService#ENCRYPT_TYPE_ADDHEAD} 和
     *        {@link SecurityService#ENCRYPT_TYPE_XORHEAD}
     */
    public void initFileDecrypt(int encryptType) {
        // Only the first call takes effect, and a later call with a different type is ignored.
        // init must come first, because the FileDecrypt constructor reads the package name from
        // the stored context.
        if (fileDecrypt == null) {
            fileDecrypt = new FileDecrypt(appContext, encryptType);
        }
    }
}
