/*
 * Fetches a live web page and pulls out the stream address from its first source tag.
 * resolveStreamUrl drives the flow: fetchPage downloads the page with a Referer and mobile browser
 * user-agent, extractSourceUrl takes the first source src value, and getBaseUrl turns a relative
 * result into an absolute one using the page's scheme and host. Every method swallows its
 * failures, so callers get an empty string rather than an exception.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * M3U8 URL 解析器。
 * 从直播网页中提取 m3u8 流地址。
 */

public class M3u8Resolver {

    /**
     * 解析实际流地址 URL。
     *
     * @param streamUrl 直播网页地址
     * @param referUrl  请求时使用的 Referer
     * @return 解析后的 m3u8 流地址
     */
    public static String resolveStreamUrl(String streamUrl, String referUrl) {
        // Stays empty unless extraction succeeds, so any failure below returns "".
        String m3u8Address = "";
        try {
            m3u8Address = extractSourceUrl(fetchPage(streamUrl,referUrl));
            Log.d("ZoptvCom", "m3u8Address:" + m3u8Address);
            // Only addresses without a scheme are rebased; an empty match makes substring throw,
            // which the catch turns into an empty result.
            if (!m3u8Address.contains("http://") && !m3u8Address.contains("https://")) {
                if (m3u8Address.substring(0, 1).equals("/")) {
                    m3u8Address = getBaseUrl(streamUrl) + m3u8Address.substring(1);
                } else {
                    m3u8Address = getBaseUrl(streamUrl) + m3u8Address;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m3u8Address;
    }

    public static String getBaseUrl(String url) {
        int startIndex = url.indexOf("//");
        // When "//" is missing or at index 0, the search for the host's end starts at index 5.
        int start = startIndex > 0 ? startIndex + 2 : 5;

        int ind = url.indexOf("/",
                start);

        // A URL with no slash after the host yields -1 here and so an empty base.
        return url.substring(0, (ind + 1));
    }


    /**
     * 从 HTML 中提取 source src URL。
     */
    public static String extractSourceUrl(String html) {
        // The lazy group stops at the first closing quote, and only the first matching tag is
        // used.
        Pattern pattern = Pattern.compile("<source src=\"(.*?)\"");
        Matcher matcher = pattern.matcher(html);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return "";
    }

    /**
     * Returns the response body with lines joined by "\n" and no trailing newline; on any failure
     * it returns whatever was read so far, possibly "".
     */
    public static String fetchPage(String url, String referUrl) {
        BufferedReader reader = null;
        String result = "";
        // A blank Referer is replaced with a fixed default page before the request.
        if (referUrl.trim().equals("")) {
            referUrl = "http://www.zoptv.com/live/cctv-1";
        }

        try {
            URL realUrl = new URL(url);
            URLConnection connection = realUrl.openConnection();
            // 设置通用的请求属性
            connection.setRequestProperty("accept", "*/*");
            connection.setRequestProperty("connection", "Keep-Alive");
            connection.setRequestProperty("user-agent",
                    "Mozilla/5.0(iPad; U; CPU iPhone OS 3_2 like Mac OS X; en-us) AppleWebKit/531.21.10 (KHTML, like Gecko) Version/4.0.4 Mobile/7B314 Safari/531.21.10");
            connection.setRequestProperty("Referer",referUrl);

            // 建立实际的连接
            connection.connect();
            // 获取所有响应头字段
            Map<String, List<String>> map = connection.getHeaderFields();
            // 遍历所有的响应头字段
            if (map != null) {
                // Response headers are only printed to standard output; nothing uses them.
                for (String key : map.keySet()) {
                    System.out.println(key + "--->" + map.get(key));
                }
            }
            // 定义 BufferedReader输入流来读取URL的响应
            reader = new BufferedReader(new InputStreamReader(
                    connection.getInputStream()));
            int line = 0;
            String lineStr = "";
            while ((lineStr = reader.readLine()) != null) {
                if (line > 0) {
                    result += "\n" + lineStr;
                } else {
                    result += lineStr;
                }
                line++;
            }
        } catch (EOFException e) {
            System.out.println("Send a GET request is abnormal！" + e);
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            System.out.println("Send a GET request is abnormal！" + e);
            e.printStackTrace();
        } catch (IOException e) {
            System.out.println("Send a GET request is abnormal！" + e);
            e.printStackTrace();
        } catch (Exception e) {
            System.out.println("Send a GET request is abnormal！" + e);
            e.printStackTrace();
        }
        // 使用finally块来关闭输入流
        finally {
            // Runs whether the read finished or failed, so the stream is closed once a reader was
            // created.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        Log.d("ZoptvCom", "htmlcontent:" + result);

        return result;
    }

}
