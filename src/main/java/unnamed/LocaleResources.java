/*
 * Produces Resources set to the app's chosen locale, falling back to the system default when none
 * is set, and offers string lookups through them. The context's configuration is copied and given
 * the target locale. On Android 7.0 and later a separate configuration context supplies the
 * Resources and the caller's context is left as it was. On older versions the context's own
 * Resources are updated in place, so the new locale stays in effect for later lookups through that
 * context.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.ViviTV.MainApp;
import android.os.Build;

import java.util.Locale;

/**
 * 本地化资源加载工具类
 */
public class LocaleResources {

    /**
     * 获取带有指定语言环境的Resources对象
     * @param context 上下文
     * @return 本地化后的Resources
     */
    public static Resources getLocalizedResources(Context context) {
        return getResourcesForLocale(context, MainApp.getAppLocale());
    }

    /**
     * 核心方法：获取指定Locale的Resources
     * @param context 原始上下文
     * @param targetLocale 目标语言环境
     * @return 本地化后的Resources
     */
    public static Resources getResourcesForLocale(Context context, Locale targetLocale) {
        if (context == null) {
            throw new NullPointerException("Context cannot be null!");
        }

        // 如果未指定Locale，使用系统默认
        if (targetLocale == null) {
            targetLocale = Locale.getDefault();
        }

        final Resources originalResources = context.getResources();
        // The copy leaves the context's Configuration object unchanged until the pre-7.0 branch
        // writes it back.
        final Configuration configuration = new Configuration(originalResources.getConfiguration());
        configuration.setLocale(targetLocale);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Android 7.0+ 使用Configuration上下文
            Context localizedContext = context.createConfigurationContext(configuration);
            return localizedContext.getResources();
        } else {
            // Android 7.0以下更新Configuration
            Resources resources = originalResources;
            // This mutates the Resources object the context returns, which is why the context's
            // Resources can be returned directly afterwards.
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            return context.getResources();
        }
    }

    /**
     * 获取指定资源ID的本地化字符串 便捷方法
     */
    public static String getLocalizedString(Context context, int resId) {
        return getLocalizedResources(context).getString(resId);
    }

    /**
     * 获取指定资源ID的本地化格式化字符串 便捷方法
     */
    public static String getLocalizedFormattedString(Context context, int resId, Object... formatArgs) {
        return getLocalizedResources(context).getString(resId, formatArgs);
    }
}
