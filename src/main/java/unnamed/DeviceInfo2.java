/*
 * Gathers device identity data for the eth0 and wlan0 interfaces and for the system: MAC and IP
 * addresses, kernel and CPU text, a serial number, Build fields and free storage. Some values come
 * from running cat on /proc or /sys files through CommandExecutor. Others come from
 * NetworkInterface. Most getters cache their result in a static field and reuse it once it is
 * non-empty, so an empty result is recomputed on the next call. getDeviceMac and getEthMacAddress
 * call each other, with useEthFallback deciding the direction; mockMode makes both return
 * MainApp.presetMac.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.ViviTV.MainApp;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.lang.reflect.Field;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class DeviceInfo2 {

    /**
     * Result of getDeviceInfo. It is empty until the first call, and because the built string
     * always holds separators, it is never rebuilt after that.
     */
    public static String deviceInfoCache = "";

    public static String kernelVersion = "";

    public static String wlanAddressCache = "";

    public static String deviceMac = "";

    public static String ethAddressCache = "";

    public static String ethAddressFallback = "";

    public static String cpuInfo = "";

    public static String appVersionName = "";

    public static String serialNumber = "";

    /**
     * Reused by getWlanMac only while it passes isValidMac, so an empty or malformed value is
     * fetched again.
     */
    public static String wifiMacCache = null;

    public static String ethMacCache = null;

    /**
     * When true, getDeviceMac hands off to getEthMacAddress, and getEthMacAddress skips its
     * getDeviceMac fallback, so the two never call each other in a loop.
     */
    public static boolean useEthFallback = false;

    public static boolean mockMode = false;

    /**
     * Interface list captured once by isWlanUp, getEthIp or getWlanIp and never refreshed, so
     * interfaces that appear later are not seen through it.
     */
    public static List<NetworkInterface> networkInterfaces = null;

    /**
     * Six colon-separated pairs of letters or digits. Any letter is accepted, not only hex digits,
     * so "ZZ:..." still matches.
     */
    public static Pattern macPattern = Pattern.compile("[0-9A-Za-z]{2}:[0-9A-Za-z]{2}:[0-9A-Za-z]{2}:[0-9A-Za-z]{2}:[0-9A-Za-z]{2}:[0-9A-Za-z]{2}");

    public static boolean isValidMac(String mac){
        try{
            // Checks the length first: "AA:BB:CC:DD:EE:FF" is 17 characters, and anything shorter
            // or longer fails before the regex runs.
            if(mac == null || mac.length() != 17){
                return false;
            }

            if(!macPattern.matcher(mac).matches()){
                return false;
            }
        }catch (Exception ex){
            return false;
        }

        return true;
    }

    /**
     * Returns wlan0's up state. It returns false when there is no wlan0 or when enumeration
     * throws, for example when getNetworkInterfaces yields null and Collections.list fails.
     */
    public static boolean isWlanUp(){
        synchronized (DeviceInfo2.class){
            try{
                List<NetworkInterface> interfaces = networkInterfaces;
                if(interfaces == null){
                    interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
                    networkInterfaces = interfaces;
                }

                for(NetworkInterface intf : interfaces){
                    if(!intf.getName().equalsIgnoreCase("wlan0")){
                        continue;
                    }

                    return intf.isUp();
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }

        return false;
    }

    public static void setDeviceMac(String mac){
        // Only the length is checked, so any 17-character string is accepted and anything else is
        // silently ignored.
        if(mac != null && mac.length() == 17){
            DeviceInfo2.deviceMac = mac;
        }
    }

    /**
     * Builds "eth address\nwlan address|OS release|model|serial|kernel" from the cached getters,
     * so any of those getters' own caching also applies here.
     */
    public static String getDeviceInfo(){
        if(deviceInfoCache != null && deviceInfoCache.length() > 0){
            return deviceInfoCache;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(getEthAddress()).append("\n");
        sb.append(getWlanAddress()).append("|");
        sb.append(getOsVersion()).append("|");
        sb.append(getModel()).append("|");
        sb.append(getSerialNumber()).append("|");
        sb.append(getKernelVersion());

        deviceInfoCache = sb.toString();

        return deviceInfoCache;
    }

    public static String getModel(){
        return Build.MODEL;
    }

    public static String getOsVersion(){
        return Build.VERSION.RELEASE;
    }

    /**
     * Keeps only the first line of /proc/version. If the output has no newline, substring(0, -1)
     * throws, the exception is caught and kernelVersion stays empty, so the command runs again
     * next time.
     */
    public static String getKernelVersion() {
        if (kernelVersion != null && kernelVersion.length() > 0) {
            return kernelVersion;
        }
        CommandExecutor app = new CommandExecutor();
        String[] strCmd = new String[2];
        strCmd[0] = "/system/bin/cat";
        strCmd[1] = "/proc/version";

        try {
            String s = app.execute(strCmd, "/system/bin/");
            int start = s.indexOf("\n");
            s = s.substring(0, start);
            kernelVersion = s;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return kernelVersion;
    }

    public static String getAppVersionName(Context context){
        if(appVersionName != null && appVersionName.length() > 0){
            return appVersionName;
        }

        try{
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            appVersionName = info.versionName;
        } catch(Exception ex){
            ex.printStackTrace();
            // A failed lookup returns "" without touching the cache, so the next call tries again.
            return "";
        }

        return appVersionName;
    }

    /**
     * Stores the raw output before trimming at the last newline. If there is no newline, the
     * substring throws and the untrimmed output remains cached.
     */
    public static String getCpuInfo(){
        if(cpuInfo != null && cpuInfo.length() > 0){
            return cpuInfo;
        }

        CommandExecutor app = new CommandExecutor();
        String[] strCmd = new String[2];
        strCmd[0] = "/system/bin/cat";
        strCmd[1] = "/proc/cpuinfo";

        try {
            cpuInfo = app.execute(strCmd, "/system/bin/");
            int last = cpuInfo.lastIndexOf("\n");
            cpuInfo = cpuInfo.substring(0, last);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cpuInfo;
    }

    /**
     * Caches the first line of eth0's sysfs address, cut to at most 27 characters. The raw output
     * is stored before the newline search, so output without a newline stays cached untrimmed.
     */
    public static String getEthAddress(){
        if(ethAddressCache != null && ethAddressCache.length() > 0){
            return ethAddressCache;
        }
        CommandExecutor app = new CommandExecutor();
        String[] strCmd = new String[2];
        strCmd[0] = "/system/bin/cat";
        strCmd[1] = "/sys/class/net/eth0/address";

        try {
            ethAddressCache = app.execute(strCmd, "/system/bin/");
            int start = ethAddressCache.indexOf("\n");
            ethAddressCache = ethAddressCache.substring(0, start);
            if(ethAddressCache.length() > 27){
                ethAddressCache = ethAddressCache.substring(0, 27);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ethAddressCache;
    }

    /**
     * Same as getEthAddress but for wlan0, with a 28-character limit.
     */
    public static String getWlanAddress(){
        if(wlanAddressCache != null && wlanAddressCache.length() > 0){
            return wlanAddressCache;
        }
        CommandExecutor app = new CommandExecutor();
        String[] strCmd = new String[2];
        strCmd[0] = "/system/bin/cat";
        strCmd[1] = "/sys/class/net/wlan0/address";

        try {
            wlanAddressCache = app.execute(strCmd, "/system/bin/");
            int start = wlanAddressCache.indexOf("\n");
            wlanAddressCache = wlanAddressCache.substring(0, start);
            if(wlanAddressCache.length() > 28){
                wlanAddressCache = wlanAddressCache.substring(0, 28);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return wlanAddressCache;
    }

    /**
     * Integer.toHexString sign-extends negative bytes, so the last three characters are kept. For
     * example, byte 0xAB gives "ffffffab:" and becomes "ab:", and byte 0x05 gives "005:" and
     * becomes "05:". Output is lowercase.
     */
    public static String formatByte(byte b) {
        String s = "00" + Integer.toHexString(b) + ":";
        return s.substring(s.length() - 3);
    }

    /**
     * Reports only the largest nonzero unit as a whole number and drops the remainder. For
     * example, 1610612736 gives kb 1572864, mb 1536 and gb 1, so the result is "1GB". 1500 gives
     * "1KB", and 0 gives "0B". The modulo steps do not change what is returned.
     */
    public static String formatSize(long size) {
        long kb = size / 1024L;
        if (kb > 0) {
            size %= 1024L;
        }

        long mb = kb / 1024L;
        if (mb > 0) {
            kb %= 1024L;
        }

        long gb = mb / 1024L;
        if (gb > 0) {
            mb %= 1024L;
        }

        // Largest unit that is present wins
        if (gb > 0) {
            return gb + "GB";
        }
        if (mb > 0) {
            return mb + "MB";
        }
        if (kb > 0) {
            return kb + "KB";
        }
        return size + "B";
    }

    /**
     * Removes the product, manufacturer and release strings from the fingerprint. The result is
     * computed once and then reused.
     */
    public static String getBuildSuffix() {
        String fingerprint = Build.FINGERPRINT;
        if (fingerprint == null) {
            return "";
        }
        if (buildSuffix == null) {
            buildSuffix = fingerprint.replace(Build.PRODUCT, "").replace(Build.MANUFACTURER, "").replace(Build.VERSION.RELEASE, "");
        }
        return buildSuffix;
    }

    public static String buildSuffix = null;

    public static String buildProperties = null;

    /**
     * Joins every static String field of Build as "NAME:value;" into one string. Fields that
     * cannot be read are skipped, and the result is built only once.
     */
    public static String getBuildProperties() {
        if (buildProperties == null) {
            // 通过反射机制 获取Build类下静态属性
            Field[] fields = Build.class.getDeclaredFields();
            if (fields == null) {
                return buildProperties= "";
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < fields.length; ++i) {
                Field field = fields[i];
                if (field.getType() == String.class) {
                    try {
                        Object fieldValue = field.get(Build.class);
                        if (fieldValue instanceof String) {
                            sb.append(String.format(Locale.CHINA, "%s:%s;"
                                    , field.getName()
                                    , (String) fieldValue));
                        }
                    } catch (Exception e) {
                    }
                }
            }
            buildProperties = sb.toString();
        }

        return buildProperties != null ? buildProperties : "";
    }

    /**
     * Formats eth0's hardware address as uppercase hex pairs joined by colons; %02X on a byte
     * prints its unsigned two-digit form. It enumerates interfaces fresh rather than using the
     * shared snapshot. It returns "" when eth0 is absent, has no hardware address, or enumeration
     * fails, and in those cases it tries again next call.
     */
    public static synchronized String getEthMac() {
        try {
            if(isValidMac(ethMacCache)){
                return ethMacCache;
            }
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());

            for (NetworkInterface intf : interfaces) {

                if (!intf.getName().equalsIgnoreCase("eth0")) {
                    continue;
                }

                byte[] mac = intf.getHardwareAddress();
                if (mac == null) {
                    return "";
                }

                StringBuilder buf = new StringBuilder();
                for (byte aMac : mac) {
                    buf.append(String.format("%02X:", aMac));
                }
                if (buf.length() > 0) {
                    buf.deleteCharAt(buf.length() - 1);
                }
                ethMacCache = buf.toString();
                return ethMacCache;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the first address of the requested family on eth0 from the shared snapshot, or "" if
     * eth0 is missing or has no such address.
     */
    public static synchronized String getEthIp(boolean isIPv6) {
        try {
            if(networkInterfaces == null){
                networkInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            }
            List<NetworkInterface> interfaces = networkInterfaces;
            for (NetworkInterface intf : interfaces) {
                if (!intf.getName().equalsIgnoreCase("eth0")) {
                    continue;
                }

                Enumeration<InetAddress> addrs = intf.getInetAddresses();
                if(addrs == null || addrs.hasMoreElements() == false){
                    return "";
                }

                List<InetAddress> listInet = Collections.list(addrs);
                for (InetAddress addr : listInet) {

                    if (isIPv6) {
                        if (addr instanceof Inet6Address) {
                            return addr.getHostAddress();
                        }
                    } else {
                        if (addr instanceof Inet4Address) {
                            return addr.getHostAddress();
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Scans interfaces in order and returns the first non-loopback address whose text has no
     * colon, which excludes IPv6 literals. It returns null if none is found or enumeration fails.
     */
    public static InetAddress getLocalInetAddress(){
        InetAddress ip = null;
        try{
            Enumeration<NetworkInterface> en_netInterface = NetworkInterface.getNetworkInterfaces();
            while (en_netInterface.hasMoreElements()) {
                NetworkInterface ni = en_netInterface.nextElement();
                Enumeration<InetAddress> en_ip = ni.getInetAddresses();
                while (en_ip.hasMoreElements()) {
                    // Resetting ip to null on each miss is what lets the outer loop tell whether
                    // this interface produced a match.
                    ip = en_ip.nextElement();
                    if (!ip.isLoopbackAddress() && ip.getHostAddress().indexOf(":") == -1)
                        break;
                    else
                        ip = null;
                }

                if (ip != null) {
                    break;
                }
            }
        }catch(Exception e){
        }

        return ip;
    }

    /**
     * Considers every interface with a non-wildcard, non-loopback IPv4 address. A site-local
     * address records that interface's MAC and keeps scanning. A non-link-local address records it
     * and leaves only the inner loop, so a later interface can still replace it. The bytes are
     * formatted with formatByte and the trailing colon is removed. It returns null when nothing
     * matched.
     */
    @SuppressLint("NewApi")
    public static final String getLocalMac(){
        StringBuffer macSb = new StringBuffer();
        byte[] macAddr = null;
        try{
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isAnyLocalAddress() && inetAddress instanceof Inet4Address && !inetAddress.isLoopbackAddress()) {
                        if (inetAddress.isSiteLocalAddress()) {
                            macAddr = intf.getHardwareAddress();
                        } else if (!inetAddress.isLinkLocalAddress()) {
                            macAddr = intf.getHardwareAddress();
                            break;
                        }
                    }
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        if(macAddr != null){
            for (int i = 0; i < macAddr.length; i++) {
                macSb.append(formatByte(macAddr[i]));
            }
            return macSb.substring(0, macSb.length() - 1);
        }
        return null;
    }


    /**
     * Looks up the interface that owns getLocalInetAddress and returns its MAC as uppercase,
     * zero-padded, colon-separated hex. Any failure, including a null address, ends in "".
     */
    public static String getMacFromLocalAddress() {
        String str = "";
        String macSerial = "";
        try {
            NetworkInterface ethr = NetworkInterface.getByInetAddress(getLocalInetAddress());
            byte[] mac = ethr.getHardwareAddress();

            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < mac.length; i++) {
                if(i != 0) {
                    sb.append(':');
                }
                String s = Integer.toHexString(mac[i] & 0xFF);
                sb.append(s.length() == 1 ? 0 + s : s);
            }
            str = sb.toString();
            macSerial = str.toUpperCase();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if(macSerial == null){
            macSerial = "";
        }
        return macSerial;
    }

    /**
     * Returns getEthAddress only when it passes isValidMac, and "" otherwise.
     */
    public static String getValidEthAddress() {
        String ethAddress = "";

        try{
            String address = getEthAddress();
            if(isValidMac(address)){
                return address;
            }
        }catch (Exception ex){

        }

        return ethAddress;
    }

    /**
     * Prefers wlan0's MAC from NetworkInterface, then wlan0's sysfs address, and returns "" if
     * neither passes isValidMac.
     */
    public static String getBestMac() {
        String eth0Value = getWlanMac();
        if(isValidMac(eth0Value)){
            return eth0Value;
        }

        eth0Value = getWlanAddress();
        if(isValidMac(eth0Value)){
            return eth0Value;
        }

        return "";
    }

    /**
     * Free bytes on external storage available to the app, computed as block size times available
     * blocks.
     */
    public static final long getAvailableStorage() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long availableBlocks = stat.getAvailableBlocksLong();
        return stat.getBlockSizeLong() * availableBlocks;
    }

    public static final String getAvailableStorageText(){
        long size = getAvailableStorage();
        String storage = formatSize(size);
        return storage;
    }

    /**
     * Mirrors getEthIp for wlan0 and uses the same shared interface snapshot.
     */
    public static synchronized String getWlanIp(boolean isIPv6) {
        try {
            if(networkInterfaces == null){
                networkInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            }
            List<NetworkInterface> interfaces = networkInterfaces;
            for (NetworkInterface intf : interfaces) {
                if (!intf.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }

                Enumeration<InetAddress> addrs = intf.getInetAddresses();
                if(addrs == null || addrs.hasMoreElements() == false){
                    return "";
                }

                List<InetAddress> listInet = Collections.list(addrs);
                for (InetAddress addr : listInet) {

                    if (isIPv6) {
                        if (addr instanceof Inet6Address) {
                            return addr.getHostAddress();
                        }
                    } else {
                        if (addr instanceof Inet4Address) {
                            return addr.getHostAddress();
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Mirrors getEthMac for wlan0, caching in wifiMacCache.
     */
    public static synchronized String getWlanMac() {
        try {
            if(isValidMac(wifiMacCache)){
                return wifiMacCache;
            }
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());

            for (NetworkInterface intf : interfaces) {

                if (!intf.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }

                byte[] mac = intf.getHardwareAddress();
                if (mac == null) {
                    return "";
                }

                StringBuilder buf = new StringBuilder();
                for (byte aMac : mac) {
                    buf.append(String.format("%02X:", aMac));
                }
                if (buf.length() > 0) {
                    buf.deleteCharAt(buf.length() - 1);
                }
                wifiMacCache = buf.toString();
                return wifiMacCache;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Scans the /proc/cpuinfo lines with case-insensitive substring checks. It takes the value
     * after the colon on the first "processor" line, and on the "serial" lines until a processor
     * value is known, and stops once both are found. The serial is preferred. For example,
     * "processor : 0" plus "Serial : ABC" gives "ABC", and with no serial line it gives "0".
     */
    public static String getSerialNumber(){
        if(serialNumber != null && serialNumber.length() > 0){
            return serialNumber;
        }

        String info = getCpuInfo();
        if(info == null || info.length() <= 0){
            return "";
        }
        String[] infos = info.split("\n");
        if(infos == null || infos.length <= 0) {
            return "";
        }
        String processorNo = "";
        String serialNo = "";
        for (int i = 0; i < infos.length; i++) {
            if(infos[i] == null){
                break;
            }

            if(processorNo.equals("") &&
                    infos[i].toLowerCase().indexOf("processor") > -1) {
                processorNo = infos[i].substring(
                        infos[i].indexOf(":") + 1,
                        infos[i].length()).trim();
                if(serialNo.equals("") == false) {
                    break;
                }
            }

            if(infos[i].toLowerCase().indexOf("serial") > -1) {
                serialNo = infos[i].substring(
                        infos[i].indexOf(":") + 1,
                        infos[i].length()).trim();
                if(processorNo.equals("") == false) {
                    break;
                }
            }
        }

        if(serialNo.isEmpty() == false) {
            serialNumber = serialNo;
        } else {
            serialNumber = processorNo;
        }

        return serialNumber;
    }

    /**
     * Resolves the eth0 MAC in stages. Preset mode returns MainApp.presetMac, then the cache is
     * tried, then the sysfs file. Error text in the output switches to getMacFromLocalAddress, and
     * the result is cut to 27 characters before the fallbacks below. Unlike getDeviceMac, this
     * method is not synchronized.
     */
    public static String getEthMacAddress(){
        if(mockMode){
            return MainApp.presetMac;
        }

        if(ethAddressFallback != null && ethAddressFallback.length() > 0){
            return ethAddressFallback;
        }

        CommandExecutor app = new CommandExecutor();
        String[] strCmd = new String[2];
        strCmd[0] = "/system/bin/cat";
        strCmd[1] = "/sys/class/net/eth0/address";

        try {
            ethAddressFallback = app.execute(strCmd, "/system/bin/");
            int start = ethAddressFallback.indexOf("\n");
            ethAddressFallback = ethAddressFallback.substring(0, start);
            if(ethAddressFallback.toLowerCase().contains("no such file or directory") ||
                    ethAddressFallback.toLowerCase().contains("permission denied")){
                ethAddressFallback = getMacFromLocalAddress();
            }
            if(ethAddressFallback.length() > 27){
                ethAddressFallback = ethAddressFallback.substring(0, 27);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty result, or one that still holds the file path from an error message, falls back
        // to getDeviceMac, unless useEthFallback is set, since getDeviceMac then calls back into
        // this method.
        if(!useEthFallback && (ethAddressFallback.isEmpty() || ethAddressFallback.contains("class/net/eth0"))){
            ethAddressFallback = getDeviceMac();
        }
        // This last resort runs only while MainApp.macFallbackEnabled is set and the value is
        // still empty or still holds the file path.
        if((ethAddressFallback.isEmpty() || ethAddressFallback.contains("class/net/eth0")) && MainApp.macFallbackEnabled){
            ethAddressFallback = MainApp.macSource.getMacAddress();
        }

        return ethAddressFallback;
    }

    /**
     * Returns a cached non-empty value as is. Otherwise it reads wlan0's sysfs address and falls
     * back to eth0's when the trimmed wlan value is not exactly 17 characters. Whatever non-empty
     * result that gives is cached, even if it is not a valid MAC.
     */
    public static synchronized String getDeviceMac(){
        if(mockMode){
            return MainApp.presetMac;
        }

        if(useEthFallback){
            return getEthMacAddress();
        }

        if(deviceMac != null && deviceMac.length() > 0){
            return deviceMac;
        }
        deviceMac = DeviceInfo2.getWlanAddress().trim();
        if(deviceMac == null || deviceMac.length() !=17){
            deviceMac = getEthAddress().trim();
        }

        return deviceMac;
    }
}
