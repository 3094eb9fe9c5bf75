/*
 * Computes lowercase hex MD5 of strings, byte arrays, files and streams with one shared static
 * MessageDigest. Each use of the digest locks Md5Util2.class, because the digest keeps state
 * between update and digest. If MD5 cannot be obtained, digest stays null and later hashing calls
 * throw NullPointerException.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public class Md5Util2 {

	public static char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6',
			'7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	public static MessageDigest digest = null;
	static {
		try {
			digest = MessageDigest.getInstance("MD5");
		} catch (Exception e) {
			System.err.println(Md5Util2.class.getName()
					+ "Failed to initialize，MessageDigest not support MD5Util。");
			e.printStackTrace();
		}

	}

	/**
	 * 功能描述:字节转换成十六进制字符串
	 * 
	 * @param bt
	 * @param sb
	 */
	public static void appendHexPair(byte bt, StringBuffer sb) {
		// Masking before shifting keeps the sign bits out of the index. Byte 0xAB (-85): & 0xf0
		// gives 0xA0, >> 4 gives 10, so 'a'; & 0xf gives 11, so 'b'.
		char c0 = hexDigits[(bt & 0xf0) >> 4];
		char c1 = hexDigits[bt & 0xf];
		sb.append(c0);
		sb.append(c1);
	}

	public static String toHex(byte bytes[]) {
		return toHexRange(bytes, 0, bytes.length);
	}

	/**
	 * 功能描述:将字节数组转换成十六进制字符串
	 * 
	 * @param bytes
	 * @param start
	 * @param len
	 * @return
	 */
	public static String toHexRange(byte bytes[], int start, int len) {
		StringBuffer sb = new StringBuffer(len * 2);
		int end = start + len;
		for (int i = start; i < end; i++) {
			appendHexPair(bytes[i], sb);
		}
		return sb.toString();
	}

	// 验证一个内容与一个md5值是否匹配。
	public static boolean verify(String fileContent, String sig) {
		boolean ret = false;
		synchronized (Md5Util2.class) {
			// Compares against lowercase hex, so an uppercase signature returns false, and so does
			// a null sig.
			String newSig = md5String(fileContent);
			ret = (newSig.equals(sig));
		}
		return ret;
	}

	/**
	 * 功能描述:MD5值
	 * @param file 文件
	 * @return md5的值
	 * @throws IOException IOException
	 */
	public static String md5File(File file) throws IOException {
		return md5Stream(new FileInputStream(file), true);
	}

	/**
	 * 功能描述:MD5值
	 * 流中(Stream)获取md5。
	 * @param in 流
	 * @param closeAfter
	 * @throws IOException
	 */
	@NonNull
	public static String md5Stream(InputStream in, boolean closeAfter)
			throws IOException {
		synchronized (Md5Util2.class) {
			int len;
			byte buffer[] = new byte[1024];
			try {
				while ((len = in.read(buffer)) > 0) {
					digest.update(buffer, 0, len);
				}
			} catch (IOException | RuntimeException e) {
				// Clears partial input so it does not mix into the next hash; on success, digest()
				// at the end resets the digest itself.
				digest.reset();
				throw e;
			} finally {
				// Closes this stream and releases any system resources associated. 
				if (closeAfter) {
					in.close();
				}
			}
			byte[] result = digest.digest();
			return toHexRange(result, 0, result.length);
		}
	}

	public static String md5String(String input) {
		String ret = null;
		synchronized (Md5Util2.class) {
			// getBytes uses the platform default charset, so non-ASCII text can hash differently
			// across devices; a null input throws here.
			ret = md5Bytes(input.getBytes());
		}
		return ret;
	}

	/**
	 * 功能描述:计算字节数组的MD5值
	 * @param input  input
	 * @return  return
	 */
	public static String md5Bytes(byte[] input) {
		synchronized (Md5Util2.class) {
			if (null == input) {
				return null;
			}
			digest.update(input);
			byte[] result = digest.digest();
			return toHexRange(result, 0, result.length);
		}
	}

}
