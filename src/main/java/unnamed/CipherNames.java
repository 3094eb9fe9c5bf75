package unnamed;

import org.bouncycastle.crypto.CipherParameters;

/**
 * Appends the class name of cipher parameters to a prefix.
 */
public final class CipherNames
{
	/**
	 * @param p_cipherParams cipher parameters state object.
	 * @param p_cipherName cipher name prefix.
	 * @return the prefix followed by the class name of the parameters.
	 */
	public static String appendCipherClassName(final CipherParameters p_cipherParams,
			final String p_cipherName) {
		// No separator is added: "AES" with a KeyParameter gives
		// "AESorg.bouncycastle.crypto.params.KeyParameter".
		return p_cipherName.concat(p_cipherParams.getClass().getName());
	}
}
