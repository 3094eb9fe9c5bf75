/*
 * Classifies the device as TV, tablet or phone from the Android UI mode and screen configuration.
 */
package com.alravo.core.utils

import android.content.Context

object DeviceTypeDetector {
    
    enum class DeviceType {
        TV,       // 电视
        TABLET,   // 平板
        PHONE     // 手机
    }
    
    fun detectDeviceType(context: Context): DeviceType {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as android.app.UiModeManager
        
        // Order matters: a television UI mode wins even on a wide screen. Otherwise a
        // smallestScreenWidthDp of 600 gives TABLET, and 599 gives PHONE.
        return when {
            // 检查是否是电视设备
            uiModeManager.currentModeType == android.content.res.Configuration.UI_MODE_TYPE_TELEVISION -> {
                DeviceType.TV
            }
            // 检查屏幕尺寸判断是否为平板
            context.resources.configuration.smallestScreenWidthDp >= 600 -> {
                DeviceType.TABLET
            }
            else -> {
                DeviceType.PHONE
            }
        }
    }
}
